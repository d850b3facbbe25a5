/*
 * Static helpers that show an information dialog, a network-error snackbar, a general snackbar and
 * a toast in the Satoshi typeface. showInfoDialog can first dismiss the last dialog it built and
 * any showing dialog in the shared list. It then builds a fresh full-width dialog with no title
 * bar, fills its title, body and buttons with fallbacks, and records it as the current dialog.
 * showAlertDialog goes through showInfoDialog and showNetworkError through showSnackbar, so their
 * rules apply to those too. No helper shows anything when given a null context.
 */
package com.ixrodor.chatroom.utils

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.ixrodor.chatroom.extensions.getColorX
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil
import kotlin.jvm.internal.Ref

class UserInterfaceUtil {
    companion object {

        /**
         * When dismissPrevious is true, showInfoDialog dismisses every entry here that is showing.
         * Null entries are skipped.
         */
        val dialogs = ArrayList<Dialog?>()
        /**
         * Holds the dialog most recently built by showInfoDialog. The next call with
         * dismissPrevious closes it if it is still on screen.
         */
        var currentDialog: Dialog? = null

        /*
        Function to display informational dialog to the user
         */
        fun showInfoDialog(
            context: Context?,
            body: String? = null,
            title: String? = null,
            canceledOnTouchOutside: Boolean = true,
            cancellable: Boolean = true,
            positiveBtnText: String? = context.getStringX(R.string.ok),
            negativeBtnText: String? = null,
            dismissPrevious: Boolean = true
        ) {
            // Dismissal happens before the context check, so a call with a null context can still
            // close open dialogs without showing a new one.
            if (dismissPrevious) {
                if (currentDialog?.isNotNull() == true && currentDialog?.isShowing == true) {
                    currentDialog?.dismiss()
                }
                dialogs.forEach { dialog ->
                    if (dialog != null && dialog.isShowing && dialog.isNotNull()) {
                        dialog.dismiss()
                    }
                }
            }

            val signal = Signal<Any>()

            if (context.isNotNull()) {
                // The 0 passed here selects the default dialog theme of the context.
                val dialog: Dialog = AppCompatDialog(context!!, 0)
                currentDialog = dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.info_dialog)
                if (dialog.window.isNotNull()) {
                    // A MATCH_PARENT width with WRAP_CONTENT height stretches the dialog across
                    // the screen and fits its height to the content.
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
                dialog.setCancelable(cancellable)
                dialog.show()
                val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
                val tvBody = dialog.findViewById<TextView>(R.id.tvBody)
                val positiveBtn = dialog.findViewById<MaterialButton>(R.id.btnPositive)
                val negativeBtn = dialog.findViewById<MaterialButton>(R.id.btnNegative)
                // A null or empty negative text leaves the negative button as the layout defines
                // it.
                if (negativeBtnText.isPresent()) {
                    negativeBtn.visibility = View.VISIBLE
                    negativeBtn.text = negativeBtnText
                }

                if (positiveBtnText.isPresent()) {
                    positiveBtn.text = positiveBtnText
                }

                // A null title falls back to the error string, so untitled dialogs read as errors.
                tvTitle.text = title ?: context.getStringX(R.string.error)

                // A null body shows the genericError string, while an empty body leaves the field
                // blank. A body such as "<b>Hi</b>" is first set as raw text and then replaced
                // below by a bold Hi.
                if (body != null) {
                    tvBody.text = body
                } else {
                    tvBody.text = context.getStringX(R.string.genericError)
                }

                // A null or empty body keeps the text set above, and a non-empty body is parsed
                // as HTML.
                val htmlAsSpanned: Spanned = when {
                    body.isNullOrEmpty() -> {
                        SpannableString.valueOf(tvBody.text)
                    }
                    else -> {
                        Html.fromHtml(
                            body,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
                tvBody.text = htmlAsSpanned
                // LinkMovementMethod makes links parsed from the HTML body clickable.
                tvBody.movementMethod = LinkMovementMethod.getInstance()

                positiveBtn.setOnClickListener(SignalClickListener(signal, 0))
                negativeBtn.setOnClickListener(SignalClickListener(signal, 1))
            }
        }

        /*
        Function to display the network error message in a snackbar
         */
        fun showNetworkError(context: Context?, layout: ConstraintLayout?) {
            if (context.isNotNull()) {
                // If resources is null, the snackbar still shows, but with an empty message.
                val msg = context!!.resources?.getString(R.string.network_error_body) ?: ""
                showSnackbar(
                    context,
                    layout,
                    msg,
                )
            }
        }

        fun showSnackbar(
            context: Context,
            layout: ConstraintLayout?,
            msg: String
        ) {
            val signal = Signal<Any>()
            val snackbar = Ref.ObjectRef<Snackbar>()
            // Both a layout and a context are required. Otherwise nothing is shown and no error is
            // raised.
            if (layout.isNotNull() && context.isNotNull()) {
                try { // Snackbar details
                    // Snackbar.make throws IllegalArgumentException when it finds no suitable
                    // parent above the layout. The catch below prints it instead of crashing.
                    snackbar.element = Snackbar.make(
                        layout!!, msg,
                        Snackbar.LENGTH_LONG
                    )
                    (snackbar.element.view.findViewById<TextView>(
                        com.google.android.material.R.id.snackbar_text
                    )).maxLines = 5

                    if (null.isPresent()) {
                        val color = context.getColorX(R.color.accent)
                        val actionView =
                            ((snackbar.element.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                        actionView.setTextColor(color)
                        val actionButtonText: CharSequence? = null
                        snackbar.element.setAction(
                            actionButtonText
                        ) { v: View? ->
                            signal.emit(null)
                        }
                    }

                    snackbar.element.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun showToast(
            context: Context?,
            message: String,
            long: Boolean?
        ) {
            // A null context returns at once without showing anything.
            if (context == null) return
            val fontCollection = TypefaceUtil.loadSatoshiTypeface(context)
            // A null long value counts as false and gives a short toast.
            val length = if (long == true) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            val toast = Toast.makeText(context, message, length)
            // Toast.view can be null for text toasts on newer platform versions. In that case the
            // type check fails and the toast keeps the system font.
            val view = toast.view
            if (view is LinearLayout) {
                val childView = view.getChildAt(0)
                if (childView is TextView) {
                    childView.typeface = fontCollection
                }
            }
            toast.show()
        }

        /*
        Function to display an alert with a title, a message and one button
         */
        fun showAlertDialog(
            context: Context?,
            title: String?,
            message: String?,
            buttonText: String? = context.getStringX(R.string.ok)
        ) {
            // Uses the showInfoDialog defaults: it can be cancelled by touch and by back, has no
            // negative button, and dismisses earlier dialogs. A null title shows the error string,
            // and a null message shows the genericError string.
            showInfoDialog(context, body = message, title = title, positiveBtnText = buttonText)
        }
    }
}
