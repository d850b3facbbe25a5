/*
 * An empty no-argument callback; invoking it has no effect.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

internal object ToolsPreviewNoOp2 : Function0<kotlin.Unit> {
    override fun invoke() {
    }

}
