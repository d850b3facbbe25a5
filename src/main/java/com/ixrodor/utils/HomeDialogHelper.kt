package com.ixrodor.utils

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.ixrodor.components.MstVideoPlayer
import com.ixrodor.nepal.R

fun MstVideoPlayer?.releasePlayer(onReleased: Function0<Unit>) {
    this?.release()

    ViewUtil.toggleView(this, false)

    // onReleased runs 50 ms later on the main thread, even when the player is null.
    Handler(Looper.getMainLooper()).postDelayed({ onReleased() }, 50)
}

fun Dialog?.configureNonDismissibleDialog(onBack: () -> Unit) {
    // prevent dismiss on outside touch
    this?.setCanceledOnTouchOutside(false)
    // Passing the flag as both value and mask turns it on and leaves other window flags unchanged.
    this?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    )
    this?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    )

    this?.setOnKeyListener(BackPressKeyListener(onBack))
}

fun Dialog?.setTouchOutsideClickListener(onClick: () -> Unit) {
    // Does nothing when the dialog, window or touch_outside view is absent.
    this?.window?.decorView?.findViewById<View?>(R.id.touch_outside)
        ?.setOnClickListener { onClick() }
}
