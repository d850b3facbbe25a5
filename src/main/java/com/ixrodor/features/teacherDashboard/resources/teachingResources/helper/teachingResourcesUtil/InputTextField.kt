/*
 * Draws one form field as a column: an optional label row above MstInputOutlinedTextFieldView,
 * which gets the caller's value, placeholder, change callback and read-only and enabled flags
 * unchanged.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.nepal.R

/**
 * Labelled outlined text field of the resource forms. A compulsory field shows "*" after its
 * label; the text is owned by the caller (value / onValueChange).
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    labelText: String? = null,
    fieldPlaceHolder: String = "",
    isCompulsory: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true
) {
    // fillMaxWidth is added after whatever the caller's modifier already sets, so the field always
    // takes the full width it is given.
    Column(modifier = modifier.fillMaxWidth()) {
        // With no label text, no label row is drawn, so the input sits at the column's top with no
        // top padding.
        if (labelText != null) {
            // For example, labelText "Title" with isCompulsory gives "Title*". The top padding
            // belongs to the label, which spaces it from whatever sits above.
            MstText(
                Modifier.padding(top = dimensionResource(id = R.dimen.padding105)),
                text = if (isCompulsory) "$labelText*" else labelText,
                type = TextType.FORM_LABEL
            )
        }
        // The field shows only the caller's value, so a typed edit appears only after the caller
        // stores what onValueChange reports.
        MstInputOutlinedTextFieldView(
            value = value,
            placeHolder = fieldPlaceHolder,
            onValueChange = onValueChange,
            readOnly = readOnly,
            enabled = enabled
        )
    }
}
