/*
 * A shared no-op callback for parameters that need a `() -> Unit`.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
