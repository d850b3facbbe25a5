/*
 * Draws the anchor field and, when enabled, the popup list as the scoped content lambda an
 * ExposedDropdownMenuBox takes. The read-only field shows label as its text. The arrow icon and
 * the menu's visibility both follow expandedState, the same MutableState that MstDropdownToggle
 * flips. Picking an item closes the menu and then reports the item through onSelect.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.components.compose.getFontFamily
import com.ixrodor.components.compose.getFontSize
import com.ixrodor.components.compose.getFontWeight
import com.ixrodor.components.compose.getLineHeight
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.mstcompose.components.MstPainterIconView
import com.ixrodor.nepal.R

/**
 * context is used only to fetch the locale-specific search placeholder. A null backgroundColorRes
 * falls back to white for the field background.
 */
@ExperimentalMaterial3Api
class MstDropdownMenuContent(private val enabled: Boolean?, private val backgroundColorRes: Int?, private val label: String, private val expandedState: MutableState<Boolean>, private val context: Context, private val items: List<String>, private val onSelect: (String) -> Unit) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {

    @Composable
    override fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // apply makes the scope the receiver. That is what lets menuAnchor, exposedDropdownSize
        // and ExposedDropdownMenu resolve, since they are members of ExposedDropdownMenuBoxScope.
        scope.apply {
            // One text type sets font size, weight, family and line height, so the field text
            // matches the FORM_VALUE style the placeholder uses.
            val type = TextType.FORM_VALUE

            // readOnly and the no-op onValueChange block typing, so the shown text changes only
            // when a caller passes a new label. With an empty label the search placeholder appears
            // instead, and the arrow turns 180 degrees while the menu is expanded.
            OutlinedTextField(
                value = label,
                onValueChange = {},
                readOnly = true,
                enabled = enabled != false,
                singleLine = true,
                textStyle = TextStyle(
                    fontSize = getFontSize(type).sp,
                    fontWeight = getFontWeight(type),
                    fontFamily = getFontFamily(type),
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.ContentOrLtr,
                    lineHeight = getLineHeight(type).sp
                ),
                placeholder = {
                    MstText(
                        modifier = Modifier.fillMaxWidth(),
                        text = context.getStringForLocale(R.string.search),
                        type = TextType.FORM_VALUE,
                        textColor = R.color.grayestAlt,
                        textAlign = TextAlign.Start
                    )
                },
                trailingIcon = {
                    MstPainterIconView(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        tint = colorResource(id = R.color.grayLightest),
                        modifier = Modifier.rotate(if (expandedState.isDropdownExpanded()) 180f else 0f)
                    )
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colorResource(id = R.color.blackAlt),
                    focusedBorderColor = colorResource(id = R.color.primary),
                    errorBorderColor = colorResource(id = R.color.red),
                    unfocusedBorderColor = colorResource(id = R.color.whiteAlt),
                    disabledBorderColor = colorResource(id = R.color.whiteAlt),
                    cursorColor = colorResource(id = R.color.primary),
                    errorCursorColor = colorResource(id = R.color.red),
                ),
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth()
                    .background(colorResource(id = backgroundColorRes ?: R.color.white))
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.whiteAlt),
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding05))
                    )
                    .height(dimensionResource(id = R.dimen.padding6075)),
            )

            // Only an explicit true adds the menu, while the text field above treats null as
            // enabled. So with null the field looks active but no list ever opens.
            if (enabled == true) {
                // menuAnchor on the field plus exposedDropdownSize here keep the popup under the
                // field and the same width. Dismissing by tapping outside sets expandedState to
                // false.
                ExposedDropdownMenu(
                    expanded = expandedState.isDropdownExpanded(),
                    onDismissRequest = { expandedState.value = false },
                    modifier = Modifier
                        .exposedDropdownSize()
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.white))
                ) {
                    // Adds one row per entry, in list order, duplicates included. onClick clears
                    // expandedState before calling onSelect, so the menu is already closing when
                    // the caller reacts.
                    items.forEach { item ->
                        DropdownMenuItem(
                            text = {
                                MstText(
                                    text = item,
                                    type = TextType.FORM_LABEL
                                )
                            },
                            onClick = {
                                expandedState.value = false
                                onSelect(item)
                            }
                        )
                    }
                }
            }
        }
    }
}
