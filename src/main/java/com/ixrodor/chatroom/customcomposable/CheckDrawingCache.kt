/*
 * Bundles two Path objects and a PathMeasure, each created once with the instance and kept for
 * reuse.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

@Immutable
internal class CheckDrawingCache {
    val path = Path()
    val pathMeasure = PathMeasure()
    val scratchPath = Path()
}
