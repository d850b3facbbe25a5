/*
 * Wraps MstDropdownView as a parameterless composable lambda, passing its stored arguments through
 * in order.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class MstDropdownViewContent(private val modifier: Modifier, private val items: List<String>, private val label: String, private val onSelect: (String) -> Unit, private val enabled: Boolean?, private val backgroundColorRes: Int?, private val selectedItem: String) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Each selection goes through toString before reaching onSelect, so the caller always
        // receives a String whatever value MstDropdownView hands back.
        MstDropdownView(modifier, items, label, { onSelect(it.toString()) }, enabled, backgroundColorRes, selectedItem)
    }
}
