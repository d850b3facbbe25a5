package com.ixrodor.utils

import android.content.Context
import android.text.Spannable
import com.ixrodor.utils.signal.Signal

/**
 * The confirm dialog as the downloads screens ask for it: yes/no labels and the yes colour. The
 * signal emits true for yes and false for no (the dialog's own OK and Cancel).
 */
fun UserInterfaceUtil.Companion.confirmDialog(
    context: Context?,
    title: String?,
    body: Spannable,
    yesButtonText: String? = null,
    noButtonText: String? = null,
    yesButtonColor: Int? = null
): Signal<Any> {
    val signal = Signal<Any>()
    showConfirmDialog(
        context,
        title,
        body,
        okayText = yesButtonText,
        cancelText = noButtonText,
        okayBackgroundColor = yesButtonColor
    ).connect { signal.emit(it) }
    return signal
}
