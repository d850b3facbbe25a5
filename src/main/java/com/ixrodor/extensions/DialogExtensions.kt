package com.ixrodor.extensions

import android.content.Context
import com.ixrodor.utils.UserInterfaceUtil

/**
 * Shows the error dialog with message, title and positiveButtonText; onClickAction runs when the
 * positive button is pressed.
 */
fun Context?.alertDialogue(
    message: String?,
    positiveButtonText: String?,
    title: String?,
    onClickAction: () -> Unit
) {
    UserInterfaceUtil.showErrorDialog(
        this,
        message,
        title,
        okayText = positiveButtonText
    ).addSlot {
        if (it == true) onClickAction()
    }
}
