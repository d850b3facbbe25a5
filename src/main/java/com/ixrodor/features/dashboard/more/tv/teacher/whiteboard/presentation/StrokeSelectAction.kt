/*
 * When invoked, passes the stored strokeWidth to onStrokeSelected, binding one stroke value to a
 * click.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.presentation

internal class StrokeSelectAction(val onStrokeSelected: Function1<Float, kotlin.Unit>, val strokeWidth: Float) : Function0<kotlin.Unit> {
    override fun invoke() {
        onStrokeSelected(strokeWidth)
    }

}
