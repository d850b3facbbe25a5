/*
 * Draws the content of an exposed dropdown menu box. It shows a read-only outlined text field with
 * the current label, the choose-one placeholder when the label is empty, and a rotating arrow. The
 * menu that lists items is added only when enabled is true. The field and the menu share
 * expandedState: the arrow and the menu's visibility read it, and both dismissing the menu and
 * picking an item set it to false. Nothing in this class sets it to true; in the shown code, only
 * MstDropdownToggle flips it open.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.R
import com.ixrodor.components.compose.TextType
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.getFontSize
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getLineHeight

@OptIn(ExperimentalMaterial3Api::class)
class MstDropdownMenuBoxContent(
    private val enabled: Boolean?,
    private val backgroundColorRes: Int?,
    private val label: String,
    private val expandedState: MutableState<Boolean>,
    private val context: Context,
    private val items: List<String>,
    private val onItemSelected: (String) -> Unit
) : @Composable ExposedDropdownMenuBoxScope.() -> Unit {
    @Composable
    override fun invoke(exposedDropdownMenuBoxScope: ExposedDropdownMenuBoxScope) {
        with(exposedDropdownMenuBoxScope) {
            val textType = TextType.FORM_VALUE
            // Builds the text style from the form-value type's font size, weight, family and line
            // height so the label matches other form values. Text starts at the leading edge, and
            // its direction follows the content, falling back to left-to-right.
            val style = TextStyle(
                fontSize = getFontSize(textType).sp,
                fontWeight = getFontWeight(textType),
                fontFamily = getFontFamily(textType),
                textAlign = TextAlign.Start,
                textDirection = TextDirection.ContentOrLtr,
                lineHeight = getLineHeight(textType).sp
            )
            // Only the listed text, border and cursor colours are set here; every other field
            // colour keeps its Material 3 default.
            val colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colorResource(R.color.colorBlack),
                focusedBorderColor = colorResource(id = R.color.colorBase5),
                errorBorderColor = colorResource(id = R.color.colorBase3),
                unfocusedBorderColor = colorResource(id = R.color.colorBase2),
                disabledBorderColor = colorResource(id = R.color.colorBase2),
                cursorColor = colorResource(id = R.color.colorBase5),
                errorCursorColor = colorResource(id = R.color.colorBase3)
            )
            // A null enabled counts as enabled for the field, while the menu below needs exactly
            // true, so with null the field looks active but never shows a menu. menuAnchor ties
            // the menu's position to this field. readOnly together with DropdownIgnoreInput means
            // typing never changes what the field shows, which is always label.
            OutlinedTextField(
                enabled = enabled ?: true,
                readOnly = true,
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth()
                    .background(
                        color = colorResource(id = backgroundColorRes ?: R.color.colorBase1),
                        shape = RectangleShape
                    )
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.colorBase2),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_10))
                    )
                    .height(dimensionResource(R.dimen.inputHeight)),
                onValueChange = DropdownIgnoreInput,
                colors = colors,
                placeholder = DropdownLabelContent(context),
                value = label,
                textStyle = style,
                singleLine = true,
                trailingIcon = DropdownIconContent(expandedState)
            )
            // The menu is composed only when enabled is true. For false or null it is left out
            // entirely, and expandedState then only changes the arrow's rotation.
            if (enabled == true) {
                ExposedDropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = remember(expandedState) {
                        // Because remember is keyed on expandedState, the menu gets one dismiss
                        // object per state holder instead of a new lambda on every recomposition.
                        DropdownDismissRequest(expandedState)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = colorResource(id = R.color.colorBase1),
                            shape = RectangleShape
                        ),
                    content = DropdownMenuContent(expandedState, items, onItemSelected)
                )
            }
        }
    }
}
