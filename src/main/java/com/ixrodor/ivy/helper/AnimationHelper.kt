/*
 * The one-argument overload builds a listener that ignores start and repeat. The two-argument
 * overload builds one through it and installs it on the animation.
 */
package com.ixrodor.ivy.helper

import android.view.animation.Animation

/**
 * Animation listeners that run the given block when the animation ends.
 */
object AnimationHelper {
    fun setAnimationListener(onEnd: () -> Unit): Animation.AnimationListener =
        object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                onEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        }

    fun setAnimationListener(animation: Animation, onEnd: () -> Unit) {
        // Animation holds a single listener, so this replaces any listener set earlier.
        animation.setAnimationListener(setAnimationListener(onEnd))
    }
}
