/*
 * Wraps caller-supplied column content in a Material 3 Card that sizes itself to that content. The
 * card draws a 1 dp black border with 8 dp rounded corners around it.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * SAM wrapper for the popup-tool card container.
 * Carries [content] so the invoke body is the card configuration, and
 * call sites supply their content lambda.
 */
private class PopupDialogCard(
    private val content: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Modifiers apply in order: wrapContentSize first, then a transparent rectangular
        // background, then the rounded border.
        Card(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = Color.Transparent,
                    shape = RectangleShape
                )
                .border(
                    width = 1.dp,
                    color = Color.Black,
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // Runs with the Card's ColumnScope as receiver, so the children stack vertically.
            content()
        }
    }
}
