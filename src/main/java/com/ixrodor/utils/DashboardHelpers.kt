package com.ixrodor.utils

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.utils.signal.Signal

/**
 * The dashboard's socket snackbars name the activity, root view, action text and duration.
 */
fun UserInterfaceUtil.Companion.showSnackbar(
    activity: Activity?,
    rootView: CoordinatorLayout?,
    message: String,
    action: String?,
    duration: Int
): Pair<Signal<Any?>, Snackbar?> = showSnackbar(activity, rootView, message, action, duration)

/**
 * `signals += signal` keeps a subscribed signal so the screen can dispose it with the rest.
 */
operator fun com.ixrodor.chatroom.signal.CompositeSignal.plusAssign(signal: Signal<*>?) {
    if (signal != null) add(signal)
}

/**
 * `signals.clear()` on a screen's composite drops every held signal's slots, as dispose does.
 */
fun com.ixrodor.chatroom.signal.CompositeSignal.clear() = dispose()
