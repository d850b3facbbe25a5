/*
 * Shows the eraser-size picker for the given widths, marking widthState's value as chosen, and
 * sends each pick to EraserWidthChangeHandler.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState

class EraserCardContent(
    private val pathList: List<Float>,
    private val widthState: MutableFloatState,
    private val viewModel: WhiteBoardViewModel
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The handler writes to the same widthState, so the recomposition after a pick marks the
        // new size.
        EraserCardItemView(
            eraserSizes = pathList,
            selectedWidth = widthState.floatValue,
            onClick = EraserWidthChangeHandler(
                viewModel = viewModel,
                widthState = widthState
            )
        )
    }
}
