/*
 * Applies a pen width: it stores the width in the picker's state, writes colorState's colour into
 * the current path, sets penWidth, switches the eraser off and clears the active tool.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class StrokeWidthChangeHandler(
    private val viewModel: WhiteBoardViewModel,
    private val widthState: MutableFloatState,
    private val colorState: MutableState<Color>
) : (Float) -> Unit {
    override fun invoke(new: Float) {
        widthState.floatValue = new
                    with(viewModel) {
                    // copy replaces only the colour, keeping the rest of the current path as it
                    // was.
                    currentPath.value =currentPath.value.copy(color = colorState.value)
                    this.penWidth.floatValue = new
                    if (isEraserEnabled)
                        isEraserEnabled = false
                    // A null sessionId leaves no toolbar button highlighted.
                    sessionId = null
                }
    }
}
