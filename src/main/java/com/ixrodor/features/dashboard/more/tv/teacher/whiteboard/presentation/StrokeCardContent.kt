/*
 * Shows the pen-width picker for the given widths, marking widthState's value as chosen, and sends
 * each pick to StrokeWidthChangeHandler along with the shared colour state.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class StrokeCardContent(
    private val pathList: List<Float>,
    private val widthState: MutableFloatState,
    private val viewModel: WhiteBoardViewModel,
    private val colorState: MutableState<Color>
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // colorState goes to the handler so that a width pick also writes the picker's colour into
        // the current path.
        StrokeCardItemView(
            strokeSizes = pathList,
            selectedWidth = widthState.floatValue,
            onClick = StrokeWidthChangeHandler(
                viewModel = viewModel,
                widthState = widthState,
                colorState = colorState
            )
        )
    }
}
