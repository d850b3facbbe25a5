/*
 * Applies an eraser size: it stores the width in the picker's state and in the view model's
 * eraserWidth, then turns eraser mode on.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.MutableFloatState

class EraserWidthChangeHandler(
    private val viewModel: WhiteBoardViewModel,
    private val widthState: MutableFloatState
) : (Float) -> Unit {
    override fun invoke(new: Float) {
        widthState.floatValue = new
                    with(viewModel) {
                    eraserWidth.floatValue = new
                    // Unlike the colour and stroke handlers, which switch the eraser off, this one
                    // always switches it on.
                    isEraserEnabled = true
                    sessionId = null
                }
    }
}
