/*
 * Shows the colour picker for the given list, marking colorState's value as the chosen colour, and
 * hands each pick to ColorChangeHandler, which updates the picker state and the view model
 * together.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class ColorCardContent(
    private val pathList: List<Color>,
    private val viewModel: WhiteBoardViewModel,
    private val colorState: MutableState<Color>
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // A new handler is built on each recomposition; isSelected is true only while sessionId
        // equals DRAW.
        ColorCardItemView(
            colors = pathList,
            selectedColor = colorState.value,
            isSelected = viewModel.sessionId == "DRAW",
            onClick = ColorChangeHandler(
                viewModel = viewModel,
                colorState = colorState
            )
        )
    }
}
