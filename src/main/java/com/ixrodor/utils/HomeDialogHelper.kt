/*
 * Helpers for pop-up dialogs that show video. They release an MstVideoPlayer and run a callback
 * shortly afterwards, keep a Dialog open on outside touches while routing its keys to a back
 * callback, and wire a click on the dialog's touch_outside view. The many one-line functions below
 * are alternative names that forward straight to one of these three, so editing a helper changes
 * every alias. All accept null receivers and then skip the steps that need them.
 */
package com.ixrodor.utils

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.ixrodor.components.MstVideoPlayer
import com.ixrodor.nepal.R

/**
 * Releases the player, passes it with false to ViewUtil.toggleView, then posts onReleased to the
 * main thread.
 */
fun MstVideoPlayer?.releasePlayer(onReleased: Function0<Unit>) {
    this?.release()

    ViewUtil.toggleView(this, false)

    // The callback is posted even when the player is null and never runs synchronously, so code
    // after the call runs before onReleased does. The delay is 50 ms.
    Handler(Looper.getMainLooper()).postDelayed({ onReleased() }, 50)
}

fun Dialog?.configureNonDismissibleDialog(onBack: () -> Unit) {
    // prevent dismiss on outside touch
    this?.setCanceledOnTouchOutside(false)
    // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind it,
    // while FLAG_WATCH_OUTSIDE_TOUCH still sends the dialog an ACTION_OUTSIDE event for them.
    // Calling setFlags with the same value and mask sets each bit without clearing others.
    this?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
    )
    this?.window?.setFlags(
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    )

    // Replaces any existing key listener on the dialog with a BackPressKeyListener built around
    // onBack.
    this?.setOnKeyListener(BackPressKeyListener(onBack))
}

fun Dialog?.setTouchOutsideClickListener(onClick: () -> Unit) {
    // Looks the view up in the window's decor view. If the dialog, its window or a touch_outside
    // view is missing, no listener is set. setOnClickListener replaces any earlier listener on
    // that view.
    this?.window?.decorView?.findViewById<View?>(R.id.touch_outside)
        ?.setOnClickListener { onClick() }
}

// The pop-up fragments call the three helpers above under these names: the player release when
// closing, the dialog setup in onCreateView and the outside-touch close in onStart.

fun attachCloseAction(player: MstVideoPlayer?, onReleased: () -> Unit) = player.releasePlayer(onReleased)

/**
 * These aliases differ from releasePlayer only in name and call form, so onReleased still runs 50
 * ms later on the main thread.
 */
fun attachPlayerCloseAction(player: MstVideoPlayer?, onReleased: () -> Unit) = player.releasePlayer(onReleased)

fun handleVideoClose(player: MstVideoPlayer?, onReleased: () -> Unit) = player.releasePlayer(onReleased)

fun observeVideoPlayer(player: MstVideoPlayer?, onReleased: () -> Unit) = player.releasePlayer(onReleased)

fun runWhenReady(player: MstVideoPlayer?, onReleased: () -> Unit) = player.releasePlayer(onReleased)

fun setupCloseListener(player: MstVideoPlayer?, onReleased: () -> Unit) = player.releasePlayer(onReleased)

fun stopVideoAndClose(player: MstVideoPlayer?, onReleased: () -> Unit) = player.releasePlayer(onReleased)

fun MstVideoPlayer?.attachCloseHandler(onReleased: () -> Unit) = releasePlayer(onReleased)

fun MstVideoPlayer?.bindVideoCloseAction(onReleased: () -> Unit) = releasePlayer(onReleased)

fun MstVideoPlayer?.observeVideoEnd(onReleased: () -> Unit) = releasePlayer(onReleased)

fun MstVideoPlayer?.setPlayerCloseListener(onReleased: () -> Unit) = releasePlayer(onReleased)

/**
 * Each of these forwards to configureNonDismissibleDialog. Calling two of them on one dialog sets
 * the same flags again and replaces the key listener with the latest onBack.
 */
fun attachCreateAction(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun attachInitAction(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun handleDialogBackPress(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun handleDialogClose(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun observeViewCreated(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun onDialogCreated(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun runDialogSetup(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun runOnDialogCreated(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun runWhenDialogReady(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun setupDialogDismissListener(dialog: Dialog?, onBack: () -> Unit) = dialog.configureNonDismissibleDialog(onBack)

fun Dialog?.attachCreateHandler(onBack: () -> Unit) = configureNonDismissibleDialog(onBack)

fun Dialog?.observeLifecycle(onBack: () -> Unit) = configureNonDismissibleDialog(onBack)

/**
 * Each of these forwards to setTouchOutsideClickListener, and a later call replaces the earlier
 * click handler.
 */
fun attachStartAction(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun handleDialogStartClose(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun observeStart(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun onDialogStarted(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun runDialogStart(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun runOnDialogStart(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun runWhenDialogStarted(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun setupDialogStartListener(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

fun setupBottomSheetDialog(dialog: Dialog?, onClick: () -> Unit) = dialog.setTouchOutsideClickListener(onClick)

@JvmName("attachStartHandlerExt")
fun Dialog?.attachStartHandler(onClick: () -> Unit) = setTouchOutsideClickListener(onClick)

/**
 * The JvmName is needed because this extension and the top-level observeStart both compile to
 * (Dialog, Function0).
 */
@JvmName("observeStartExt")
fun Dialog?.observeStart(onClick: () -> Unit) = setTouchOutsideClickListener(onClick)
