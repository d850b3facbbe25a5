/*
 * Wraps a form value in a composable lambda that draws it as form-value text capped at three
 * lines. The text is captured when the lambda is built, so showing a new value needs a new lambda.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType

internal fun FormValueLabel(
    text: String,
    flags: Int,
): @Composable () -> Unit = {
    MstText(text = text, color = 2131099901, maxLines = 3, textType = TextType.FORM_VALUE)
}
