/*
 * Draws the placeholder inside the dropdown field: a full-width, start-aligned string from the
 * choose_one resource in the form-value style, with a grey colour resource id passed as key. The
 * text field shows a placeholder only while its value is empty.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.ixrodor.R
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getResourceString

class DropdownLabelContent(
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MstText(
            modifier = Modifier.fillMaxWidth(),
            text = context.getResourceString(R.string.choose_one, null),
            key = R.color.color939393,
            textAlign = TextAlign.Start,
            type = TextType.FORM_VALUE
        )
    }
}
