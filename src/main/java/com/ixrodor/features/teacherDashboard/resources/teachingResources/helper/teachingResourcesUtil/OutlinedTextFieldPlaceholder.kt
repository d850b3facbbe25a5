/*
 * Supplies a placeholder slot for outlined text fields as a composable lambda object. It draws the
 * given text centered, in the form-value style and a gray color.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

class OutlinedTextFieldPlaceholder(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MstText(
            text = text,
            color = R.color.grayestAlt,
            textAlign = TextAlign.Center,
            type = TextType.FORM_VALUE
        )
    }
}
