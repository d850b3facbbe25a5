package com.ixrodor.utils

import android.app.Activity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.launch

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
 * Keeps a button pinned to the bottom edge of a bottom sheet's visible part while the sheet is
 * dragged.
 */
class BottomSheetButtonCallback(
    private val button: android.view.View?
) : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {}

    override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {
        val button = button ?: return
        val parent = bottomSheet.parent as? android.view.View ?: return
        // The part of the sheet below the screen's bottom edge is hidden; the button moves up by it.
        button.translationY = -(bottomSheet.top + bottomSheet.height - parent.height).coerceAtLeast(0).toFloat()
    }
}

/**
 * Once the pinned button is laid out, gives the sheet content a bottom padding of the button's
 * height, so the last items are not covered. Runs once.
 */
class BottomSheetButtonLayoutListener(
    private val button: android.view.View?,
    private val containerView: android.view.View?
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val button = button ?: return
        button.viewTreeObserver.removeOnGlobalLayoutListener(this)
        containerView?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, button.height)
        }
    }
}

/**
 * Checks a class code before joining: offline calls onNoNetwork; otherwise the self-enrollment
 * check runs in scope and calls onVerified, or onError with the server's message.
 */
fun verifyJoinClassCode(
    classCode: String,
    scope: kotlinx.coroutines.CoroutineScope,
    context: android.content.Context?,
    onVerified: () -> Unit,
    onNoNetwork: () -> Unit,
    onError: (String) -> Unit
) {
    if (!com.ixrodor.ivy.utils.NetworkUtil.isNetworkAvailable(context)) {
        onNoNetwork()
        return
    }
    scope.launch {
        when (val result = com.ixrodor.features.joinClass.JoinClassModel().checkClassCode(classCode)) {
            is com.ixrodor.api.Result.Success -> onVerified()
            is com.ixrodor.api.Result.Error -> onError(result.error.message.orEmpty())
            else -> {}
        }
    }
}

/** The view's click signal, as ViewUtil.createClickSignal makes it. */
fun android.view.View?.createClickSignal(): Signal<Any> = ViewUtil.createClickSignal(this)
