/*
 * Applies a colour pick: it stores the colour in the picker's state, copies it into the view
 * model's current path, switches off the eraser and clears the active tool.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class ColorChangeHandler(
    private val viewModel: WhiteBoardViewModel,
    private val colorState: MutableState<Color>
) : (Color) -> Unit {
    override fun invoke(newColor: Color) {
        colorState.value = newColor
                            with(viewModel) {
                            // copy replaces only the colour and keeps the path's other fields.
                            currentPath.value = currentPath.value.copy(color = newColor)
                            if (isEraserEnabled)
                                isEraserEnabled = false
                            // With sessionId null, no button in ToolsFlowRowContent is shown as
                            // selected.
                            sessionId = null
                        }
    }
}
