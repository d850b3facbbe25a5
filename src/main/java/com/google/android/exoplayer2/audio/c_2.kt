package com.google.android.exoplayer2.audio

import android.view.View
import android.view.ViewAnimationUtils

import com.google.android.exoplayer2.util.Util

// Runs one of two posted tasks; [a] selects the task, [b] is a position or a duration, [c] the target.
class c_2(
    @JvmField val b: Long,
    @JvmField val a: Int,
    @JvmField val c: Any?
) : Runnable {

    override fun run() {
        val a = this.a
        val b = this.b
        val c = this.c
        when (a) {
            0 -> {
                val eventDispatcher = c as AudioRendererEventListener.EventDispatcher
                // Here b is the position passed to the listener.
                Util.castNonNull(eventDispatcher.listener).onAudioPositionAdvancing(b)
            }
            else -> {
                val view = c as View
                // The reveal runs only on an attached view, because createCircularReveal throws on
                // a detached one. Visibility 0 is View.VISIBLE.
                if (view.isAttachedToWindow) {
                    view.setVisibility(0)
                    // The reveal is centered on the view. For example, a width of 200 gives
                    // x 100. The end radius is the larger side, so a 200 by 120 view ends at 200.
                    val centerX = view.width / 2
                    val circularReveal = ViewAnimationUtils.createCircularReveal(
                        view,
                        centerX,
                        view.height / 2,
                        0.0f,
                        Math.max(view.width, view.height).toFloat()
                    )
                    circularReveal.duration = b
                    circularReveal.start()
                }
            }
        }
    }
}
