/*
 * Lays out the six whiteboard tool buttons inside a FlowRow. Each button shows as selected when
 * the view model's sessionId holds its string, and each button's click handler writes that string
 * back to sessionId. Undo, redo and save also change board data. The colour card, stroke card and
 * eraser card handlers reset sessionId to null, which leaves no button selected. The Context is
 * used only by the save button, which needs its cache directory.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import android.content.Context

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.ixrodor.R

class ToolsFlowRowContent(
    private val viewModel: WhiteBoardViewModel,
    private val colorState: MutableState<Color>,
    private val context: Context,
) : @Composable (FlowRowScope) -> Unit {
    /**
     * p1 is the FlowRow scope and is not used; the buttons are placed in the order they are
     * called.
     */
    @Composable override fun invoke(p1: FlowRowScope) {
        WhiteBoardToolsView(
            text = "DRAW",
            selected = viewModel.sessionId == "DRAW",
            drawable = painterResource(R.drawable.ico_draw_white),
            onClick = DrawClick(viewModel = viewModel)
        )

        // A tap selects ERASER and a long press selects CLEAR, and the eraser button counts as
        // selected for either value.
        WhiteBoardToolsView(
            text = "ERASER",
            selected = viewModel.sessionId in setOf("ERASER", "CLEAR"),
            drawable = painterResource(R.drawable.ico_eraser_white),
            onClick = EraserClick(viewModel = viewModel),
            onLongClick = ClearClick(viewModel = viewModel)
        )

        // The colour button also receives the current picker colour through color, unlike the
        // other buttons.
        WhiteBoardToolsView(
            color = colorState.value,
            text = "Color",
            selected = viewModel.sessionId == "COLOR",
            drawable = painterResource(R.drawable.ico_color_white),
            onClick = ColorClick(viewModel = viewModel)
        )

        WhiteBoardToolsView(
            text = "UNDO",
            selected = viewModel.sessionId == "UNDO",
            drawable = painterResource(R.drawable.ico_undo_white),
            onClick = UndoClick(viewModel = viewModel)
        )

        WhiteBoardToolsView(
            text = "REDO",
            selected = viewModel.sessionId == "REDO",
            drawable = painterResource(R.drawable.ico_redo_white),
            onClick = RedoClick(viewModel = viewModel)
        )

        // SaveClick sets sessionId to SAVE and then asks the view model to write the whiteboard
        // into the context's cache directory.
        WhiteBoardToolsView(
            text = "Download/Save",
            selected = viewModel.sessionId == "SAVE",
            drawable = painterResource(R.drawable.ico_download_white),
            onClick = SaveClick(viewModel = viewModel, context = context)
        )
    }
}
