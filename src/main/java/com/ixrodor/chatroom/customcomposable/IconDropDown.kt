/*
 * Shows a read-only outlined field that opens a menu of strings when tapped and reports the chosen
 * string through a callback. Two pieces of remembered state drive it: an expanded flag that
 * controls the menu, the trailing icon and the border color, and the measured size of the column,
 * which sets the menu's width to match the field.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.toSize
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.nepal.R

/**
 * The caller owns the shown value and must update it from onValueSelected. The first icon in the
 * pair is shown while collapsed and the second while expanded.
 */
@Composable
fun IconDropDown(
    modifier: Modifier,
    dropDownList: List<String>,
    hint: String,
    showIcon:Boolean,
    icons:Pair<Int,Int> = Pair(R.drawable.ic_arrow_down,R.drawable.ic_arrow_up),
    value: String,
    onValueSelected: (String) -> Unit
) {
    var isDropDownExpanded by remember {
        mutableStateOf(false)
    }

    // Pixel size of the column from the latest layout pass. It starts at Size.Zero, so the width
    // stays zero until the first measurement.
    var itemPosition by remember {
        mutableStateOf(Size.Zero)
    }

    Column(modifier = modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
        itemPosition = coordinates.size.toSize()
    }) {
        Box(modifier = Modifier) {
            // Passing indication as null removes the tap ripple from the field.
            val interactionSource = remember { MutableInteractionSource() }
            val clickableModifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { isDropDownExpanded = true }
                )
            // Because the field is disabled, the clickable modifier receives the taps, and its
            // border comes from disabledBorderColor. The explicit black text color is used instead
            // of the dimmed disabled text color.
            OutlinedTextField(value = value,
                onValueChange = { },
                modifier = clickableModifier,
                enabled = false, // not editable; taps are handled by the clickable modifier
                textStyle = TextStyle(color = Color.Black),
                placeholder = {
                    MstText(text = hint )
                }, trailingIcon = {
                    if (showIcon){
                        // Shows icons.second while the menu is open and icons.first while it is
                        // closed.
                        Icon(painter = painterResource(id = if (isDropDownExpanded)icons.second else icons.first), contentDescription ="")
                    }
                },
                colors = OutlinedTextFieldDefaults.colors(disabledBorderColor = colorResource(
                    id = if (isDropDownExpanded) R.color.primary else R.color.gray200)))

        }
        // The menu is composed only while the flag is set, so expanded is always true here.
        // Dismissing clears the flag, which removes the menu from composition.
        if (isDropDownExpanded){
            DropdownMenu(expanded = true,
                onDismissRequest = { isDropDownExpanded = false},
                modifier = Modifier
                    .width(with(LocalDensity.current) { itemPosition.width.toDp() })
                    .background(colorResource(id = R.color.white))) {
                // Each string gets its own item, so duplicate strings show twice. A click reports
                // the string first and then closes the menu.
                dropDownList.forEach { selectedValue ->
                    DropdownMenuItem(
                        text = {
                               MstText(modifier = Modifier, text = selectedValue)
                        },
                        onClick = {
                            onValueSelected(selectedValue)
                            isDropDownExpanded = false
                        },
                        modifier = Modifier
                            .height(dimensionResource(id = R.dimen.padding5))
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(id = R.dimen.padding05))
                    )
                }

            }
        }
    }
}
