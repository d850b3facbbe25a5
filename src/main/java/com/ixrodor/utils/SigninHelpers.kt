package com.ixrodor.utils

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs the user out (see [logout]) from a screen that is not in a coroutine; the app is not
 * restarted, so the screen stays where it is.
 */
fun logoutUser(activity: FragmentActivity?) {
    CoroutineScope(Dispatchers.Main).launch {
        logout(activity, false)
    }
}

/** Tints the image with the colour resource (see [android.widget.ImageView.tintImageWithColor]). */
fun tintImageWithColor(imageView: android.widget.ImageView, @androidx.annotation.ColorRes color: Int) =
    imageView.tintImageWithColor(color)

/**
 * The message asking to confirm before signing in while downloads are stored or running: the Ivy
 * one when only Ivy downloads are pending, the ebook one when only ebooks are, else the general one
 * (as RegisterPresenter.checkForPreviousDownloads picks it).
 */
fun downloadWarning(isIvyQueueEmpty: Boolean, isEbookListEmpty: Boolean): Int = when {
    !isIvyQueueEmpty && isEbookListEmpty -> com.ixrodor.nepal.R.string.newLoginAlertMessageIvy
    isIvyQueueEmpty && !isEbookListEmpty -> com.ixrodor.nepal.R.string.newLoginAlertMessageEbook
    else -> com.ixrodor.nepal.R.string.newLoginAlertMessage
}
