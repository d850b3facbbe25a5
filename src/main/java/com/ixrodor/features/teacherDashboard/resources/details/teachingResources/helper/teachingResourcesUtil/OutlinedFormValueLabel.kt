/*
 * Wraps a form value in a composable lambda that draws it exactly as FormValueLabel does:
 * form-value text, at most three lines.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

internal fun OutlinedFormValueLabel(
    text: String,
    flags: Int,
): @Composable () -> Unit = {
    MstText(text = text, color = 2131099901, maxLines = 3, textType = TextType.FORM_VALUE)
}
