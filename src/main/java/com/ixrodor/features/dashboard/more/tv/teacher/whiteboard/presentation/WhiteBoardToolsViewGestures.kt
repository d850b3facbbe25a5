/*
 * Routes tap gestures for the whiteboard tool view: single and double taps both go to onTap, and a
 * long press goes to onLongPress.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.WhiteBoardToolsViewGestures(
    onTap: () -> Unit,
    onLongPress: () -> Unit,
) {
    // Because onDoubleTap is set, a single tap fires only after the double-tap timeout, and a
    // double tap yields one onTap call.
    detectTapGestures(
        onDoubleTap = { onTap() },
        onLongPress = { onLongPress() },
        onTap = { onTap() },
    )
}
