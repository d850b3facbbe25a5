package com.ixrodor.utils

import android.app.Dialog
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import com.ixrodor.utils.signal.Signal

/**
 * The dialog shown by the TV quiz screens: the same shared slot as the ivy UserInterfaceUtil, so
 * opening one dialog replaces the other.
 */
var UserInterfaceUtil.Companion.dialog: Dialog?
    get() = com.ixrodor.ivy.utils.UserInterfaceUtil.dialog
    set(value) {
        com.ixrodor.ivy.utils.UserInterfaceUtil.dialog = value
    }

/** Dismisses the shared dialog, if one is open. */
fun UserInterfaceUtil.Companion.dismissDialog() {
    dialog?.dismiss()
}

/** Dialog button listener: dismisses the shared dialog; action 0 emits true, any other false. */
class ClickSignalListener(private val signal: Signal<Boolean>, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserInterfaceUtil.dialog?.dismiss()
        signal.emit(action == 0)
    }
}

/** The string as plain Compose text, for the TV dialogs that take an AnnotatedString. */
fun String.toAnnotatedString(): AnnotatedString = AnnotatedString(this)

/** The current time as a UTC ISO string, in the form toUtcIsoString writes. */
fun InteractionDateTimeUtil.Companion.currentDateTime(): String =
    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        .format(java.util.Date())
