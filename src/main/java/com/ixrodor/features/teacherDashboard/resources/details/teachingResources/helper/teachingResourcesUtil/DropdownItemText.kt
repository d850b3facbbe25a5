/*
 * Draws one dropdown entry's text in the form-label style; DropdownMenuContent creates one of
 * these for each menu item.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

class DropdownItemText(
    private val itemText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MstText(text = itemText, type = TextType.FORM_LABEL)
    }
}
