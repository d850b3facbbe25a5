/*
 * Wraps a PopupDialogView call in a zero-argument composable function object. It holds the colors,
 * alignment, IntOffset padding, dismiss callback and column content until invoked.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal class PopupDialogViewScope(val backgroundColor: androidx.compose.ui.graphics.Color, val contentColor: androidx.compose.ui.graphics.Color, val alignment: Alignment, val padding: androidx.compose.ui.unit.IntOffset, val onDismiss: Function0<kotlin.Unit>, val content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit, val changedFlags: Int, val defaultFlags: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Each call passes the stored values straight to PopupDialogView, in its parameter order.
        PopupDialogView(backgroundColor, contentColor, alignment, padding, onDismiss, content)
    }

}
