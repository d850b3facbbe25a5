/*
 * Wraps LimitCharTextFieldView as a parameterless composable lambda by storing its arguments as
 * fields and passing them through unchanged on each invocation.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LimitCharTextFieldViewContent(private val modifier: Modifier, private val maxLength: Int, private val value: String, private val label: String, private val placeholder: String, private val onValueChange: (String) -> Unit, private val enabled: Boolean, private val iconRes: Int?) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The fields are fixed at construction, so recomposing this lambda always shows the same
        // value; new text needs a new instance.
        LimitCharTextFieldView(modifier, maxLength, value, label, placeholder, onValueChange, enabled, iconRes)
    }
}
