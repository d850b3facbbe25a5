/*
 * Shows and tracks the app's dialogs, snackbars and toasts for any screen. Two shared companion
 * fields hold the latest progress dialog and the latest confirm, alert, info, error or success
 * dialog. Every dialog builder can call dismissAllDialogs first (always for most, optionally for
 * the progress and error dialogs) and then overwrites its field, so only the newest dialog of each
 * kind is tracked. Results come back as Signal objects: dialog buttons emit true or false, a
 * progress dialog emits null when cancelled or dismissed, and a snackbar action emits true. The
 * short overloads only fill defaults and forward to these builders.
 */
package com.ixrodor.utils

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.ixrodor.extensions.mstString
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import java.util.Locale

class UserInterfaceUtil {
    companion object {
        /**
         * Latest dialog built by runProgressDialog; each call replaces it, and dismissAllDialogs
         * and isProgressDialogShowing read it.
         */
        var progressDialog: AppCompatDialog? = null
        /**
         * Latest dialog from the confirm, alert, info, error or success builders; each call
         * overwrites it, and their button handlers dismiss through this field, so they close
         * whichever dialog it holds at click time.
         */
        var alertDialog: Dialog? = null
        private val openDialogs = ArrayList<Dialog?>()

        /**
         * Closes both tracked dialogs and every non-null entry in openDialogs. Dismissing the
         * progress dialog fires its dismiss listener, so the signal returned by runProgressDialog
         * emits null here too.
         */
        fun dismissAllDialogs() {
            try {
                // The isShowing and window checks skip dialogs that are already closed or have no
                // window.
                if (progressDialog != null && progressDialog?.isShowing == true && progressDialog?.window != null) progressDialog?.dismiss()
                if (alertDialog != null && alertDialog?.isShowing == true && alertDialog?.window != null) alertDialog?.dismiss()
                for (dialog in openDialogs) if (dialog != null && dialog.isShowing && dialog.window != null) dialog.dismiss()
            } catch (ex: Exception) {
                // Any exception from a dismiss is caught and only logged, so the builders that
                // call this go on to show their own dialog.
                logError("dismissAllDialogs :: ${ex.message}", null)
            }
        }

        /**
         * Looks only at alertDialog; a progress dialog on screen does not count.
         */
        fun isSecondaryDialogShowing() = alertDialog?.isShowing == true

        /**
         * False when no progress dialog was ever made or the last one is closed.
         */
        fun isProgressDialogShowing() = progressDialog?.isShowing == true

        /** Whether one of the shared dialogs (confirm, alert, info, error, success) is showing. */
        fun isDialogShowing() = isSecondaryDialogShowing()

        /** The one-button info dialog; withCancel lets a back press or an outside tap close it. */
        fun alertDialog(context: Context?, title: String?, message: CharSequence?, withCancel: Boolean = false) =
            showInfoDialog(context, title, message?.toString(), withCancel, withCancel)

        /**
         * The confirm dialog with a plain message; the returned signal emits only when OK is
         * pressed, so callers act on a confirmation.
         */
        fun confirmationDialog(
            context: Context?,
            title: String?,
            message: CharSequence?,
            okayText: String?,
            okayBackgroundColor: Int?
        ): Signal<Any?> {
            val confirmed = Signal<Any?>()
            // A null message becomes an empty SpannableString because showConfirmDialog takes a
            // non-null Spannable; back press and outside tap keep showConfirmDialog's cancellable
            // defaults.
            showConfirmDialog(
                context, title, SpannableString.valueOf(message ?: ""),
                okayText = okayText, okayBackgroundColor = okayBackgroundColor
            ).connect { if (it == true) confirmed.emit(true) }
            return confirmed
        }

        /** The no-connection snackbar, as the retry callbacks call it. */
        fun showSnackBar(context: Context?, layout: CoordinatorLayout?) = showNetworkErrorSnackbar(context, layout)

        /**
         * showSnackbar as the screens call it by name: an optional action button and the length
         * (also called duration). The layout is passed on as a View to reach the full form.
         */
        fun showSnackbar(
            context: Context?,
            coordinatorLayout: CoordinatorLayout?,
            message: String,
            actionButton: String? = null,
            length: Int = Snackbar.LENGTH_SHORT,
            duration: Int = length
        ): Pair<Signal<Any?>, Snackbar?> = showSnackbar(context, coordinatorLayout as View?, message, actionButton, duration)

        /** A short snackbar with no action on any root view. */
        fun showSnackbar(context: Context?, root: View?, message: String): Pair<Signal<Any?>, Snackbar?> =
            showSnackbar(context, root, message, null, Snackbar.LENGTH_SHORT)

        /** Opens this app's page in the system settings (to grant a denied permission). */
        fun openAppSettings(context: Context?) {
            // Without a context nothing is opened.
            if (context == null) return
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity; the
            // "package" URI built from the app's package name selects this app's own details page.
            context.startActivity(
                android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", context.packageName, null))
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /** A toast: short when isShort is true, long otherwise. */
        fun showMessage(context: Context?, message: String, isShort: Boolean? = true) =
            showToast(context, message, isShort)

        /** The info dialog with one button; cancellable applies to outside taps and back. */
        fun showMessageDialog(
            context: Context?,
            title: String?,
            message: String?,
            cancellable: Boolean = false,
            okayText: String? = null
        ) = showInfoDialog(context, title, message, cancellable, cancellable, okayText)

        /** The confirm dialog as the report screen calls it; the signal emits only when OK is pressed. */
        fun showConfirmationDialog(
            context: Context?,
            title: String?,
            body: Spannable,
            cancellable: Boolean = true,
            okayText: String? = null,
            cancelText: String? = null,
            okayBackgroundColor: Int? = null
        ): Signal<Any?> {
            val confirmed = Signal<Any?>()
            // cancellable sets both outside-tap and back-press cancelling; those closes emit
            // nothing, and Cancel's false is filtered out before reaching confirmed.
            showConfirmDialog(context, title, body, cancellable, cancellable, okayText, cancelText, okayBackgroundColor)
                .connect { if (it == true) confirmed.emit(true) }
            return confirmed
        }

        /** The alert dialog with the usual OK label and the primary colour. */
        fun showAlertDialog(context: Context?, title: String?, message: String?): Signal<Any?> =
            showAlertDialog(
                context, title, message, context?.mstString(R.string.okay, null),
                ResourceUtil.getColor(context, R.color.primary)
            )

        /**
         * Same result as progressDialogDefaults: earlier dialogs are dismissed, no web view is
         * loaded, and only cancelability can be chosen.
         */
        fun runProgressDialogDefaults(
            context: Context?,
            title: String?,
            message: String?,
            cancelable: Boolean = true
        ) = runProgressDialog(context, title, message, cancellable = cancelable, onResponse = null)

        /**
         * Builds the progress dialog, stores it in progressDialog and returns it with a signal;
         * returns null when the context is null. With onResponse set, onResponse later receives
         * Pair(token, null) from createWebView's first callback or Pair(null, value) from its
         * second.
         */
        fun runProgressDialog(
            context: Context?,
            title: String?,
            body: String?,
            abruptlyDismissPrevious: Boolean = true,
            cancellable: Boolean = true,
            onResponse: (
                (Pair<String?, String?>) -> Unit
            )? = null
        ): Pair<AppCompatDialog?, Signal<Any?>>? {
            // The signal is made before the null-context return, but that path returns null, so
            // callers only ever get a signal together with a dialog.
            val signal = Signal<Any?>()
            if (context == null) return null
            // With abruptlyDismissPrevious false the old progress dialog stays on screen but is no
            // longer held in progressDialog, so later dismissAllDialogs calls cannot reach it.
            if (abruptlyDismissPrevious) dismissAllDialogs()

            progressDialog = AppCompatDialog(
                context,
                R.style.MaterialAlertDialog_rounded
            )
            val dialog = progressDialog
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.progress_dialog)
            // MATCH_PARENT width with WRAP_CONTENT height spans the screen width while the height
            // follows the title, body and any web view.
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // cancellable controls both outside taps and the back press; either close ends in the
            // null emissions attached below.
            dialog?.setCanceledOnTouchOutside(cancellable)
            dialog?.setCancelable(cancellable)

            if (onResponse != null) {
                // The !! requires progress_dialog to contain a WebView with id webView whenever
                // onResponse is given; without one this throws before the dialog is shown.
                val webView = dialog?.findViewById<WebView>(R.id.webView)
                ViewUtil.toggleView(webView, true)

                // Runs the captcha page in the web view and reports either the token or the error
                CaptchaUtil.createWebView(
                    context,
                    webView!!,
                    { captchaToken ->
                        onResponse?.invoke(Pair(captchaToken, null))
                    },
                    {
                        onResponse?.invoke(Pair(null, it))
                    }
                )
            }
            // The dialog is shown first; title and body are filled in on the visible dialog right
            // after.
            dialog?.show()

            val tvTitle = dialog?.findViewById<TextView>(R.id.tvTitle)
            val tvBody = dialog?.findViewById<TextView>(R.id.tvBody)
            tvTitle?.text = title
            tvBody?.text = body
            // Android follows a cancel with a dismiss, so a back press or outside tap emits null
            // twice, while a plain dismiss, including one from dismissAllDialogs, emits once.
            progressDialog?.setOnCancelListener { signal.emit(null) }
            progressDialog?.setOnDismissListener { signal.emit(null) }

            return (progressDialog to signal)
        }

        /**
         * Core confirm dialog on confirm_dialog: OK emits true and Cancel emits false, each
         * followed by a dismiss, while a back press or outside tap emits nothing. A null context
         * returns a signal that never emits.
         */
        fun showConfirmDialog(
            context: Context?,
            title: String?,
            body: Spannable,
            canceledOnTouchOutside: Boolean = true,
            cancellable: Boolean = true,
            okayText: String? = null,
            cancelText: String? = null,
            okayBackgroundColor: Int? = null
        ): Signal<Any?> {
            // Runs before the context check, so even a null context still closes the dialogs
            // already open.
            dismissAllDialogs()

            val signal = Signal<Any?>()
            if (context != null) {
                alertDialog = Dialog(context, R.style.MaterialAlertDialog_rounded)
                alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialog?.setContentView(R.layout.confirm_dialog)
                alertDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                alertDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
                alertDialog?.setCancelable(cancellable)
                alertDialog?.show()

                // The casts require confirm_dialog to hold these ids with these view types; a
                // missing view makes the cast throw while the dialog is already showing.
                val btnOkay = alertDialog?.findViewById(R.id.btnOkay) as MaterialButton
                val btnCancel = alertDialog?.findViewById(R.id.btnCancel) as MaterialButton
                val tvTitle = alertDialog?.findViewById(R.id.tvTitle) as TextView
                val tvBody = alertDialog?.findViewById(R.id.tvBody) as TextView

                // Default labels are set first and replaced only by a non-empty okayText or
                // cancelText, so null or empty values keep the defaults.
                btnCancel.text = context.mstString(R.string.cancel, null)
                btnOkay.text = context.mstString(R.string.okay, null)
                tvTitle.text = title
                tvBody.text = body

                // A null colour leaves the button's styled background.
                if (okayBackgroundColor != null) btnOkay.setBackgroundColor(okayBackgroundColor)
                if (!okayText.isNullOrEmpty()) btnOkay.text = okayText
                btnOkay.setOnClickListener {
                    // The signal emits before the dismiss, so subscribers run while this dialog is
                    // still open; the dismiss then closes whatever alertDialog holds at that
                    // moment.
                    signal.emit(true)
                    alertDialog?.dismiss()
                }

                if (!cancelText.isNullOrEmpty()) btnCancel.text = cancelText
                btnCancel.setOnClickListener {
                    signal.emit(false)
                    alertDialog?.dismiss()
                }
            }
            return signal
        }

        /**
         * The confirm dialog with the callers' usual defaults. The signal emits true for OK and
         * false for Cancel.
         */
        fun showConfirmDialogDefaults(
            context: Context?,
            title: String?,
            description: CharSequence?,
            isCancellable: Boolean = true,
            firstButtonTitle: String? = null,
            secondButtonTitle: String? = null,
            endColor: Int? = null,
            textColor: Int? = null
        ): Signal<Boolean> {
            val signal = Signal<Boolean>()
            // firstButtonTitle is the OK label, secondButtonTitle the Cancel label, and the OK
            // background is endColor, or textColor when endColor is null; for example endColor
            // null and textColor set gives an OK button in textColor.
            showConfirmDialog(
                context,
                title,
                SpannableString.valueOf(description ?: ""),
                isCancellable,
                isCancellable,
                firstButtonTitle,
                secondButtonTitle,
                endColor ?: textColor
            ).connect { signal.emit(it == true) }
            return signal
        }

        /**
         * Positional form of runProgressDialogDefaults with the same result.
         */
        fun progressDialogDefaults(
            context: Context?,
            title: String?,
            body: String?,
            cancellable: Boolean = true
        ) = runProgressDialog(context, title, body, true, cancellable, null)

        /**
         * onResponse has no default, so callers decide explicitly whether the progress dialog
         * loads the web view; passing null gives the plain progress dialog.
         */
        fun showSingleActionDialog(
            context: Context?,
            title: String?,
            body: String?,
            abruptlyDismissPrevious: Boolean = true,
            cancellable: Boolean = true,
            onResponse: ((Pair<String?, String?>) -> Unit)?
        ) = runProgressDialog(context, title, body, abruptlyDismissPrevious, cancellable, onResponse)

        /**
         * Alert dialog on mst_alert_dialog_layout with a caller-given OK label and colour; it is
         * always closable by back press or outside tap, which emit nothing, while OK emits true
         * and Cancel emits false.
         */
        fun showAlertDialog(
            context: Context?,
            title: String?,
            message: String?,
            okayText: String?,
            buttonColor: Int
        ): Signal<Any?> {
            // Created before the context check, so a null context returns a signal that never
            // emits.
            val signal = Signal<Any?>()
            dismissAllDialogs()
            if (context != null) {
                alertDialog = AppCompatDialog(
                    context,
                    R.style.MaterialAlertDialog_rounded
                )
                alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialog?.setContentView(R.layout.mst_alert_dialog_layout)
                alertDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                alertDialog?.setCanceledOnTouchOutside(true)
                alertDialog?.setCancelable(true)
                alertDialog?.show()

                val btnOkay = alertDialog?.findViewById(R.id.btnOkay) as MaterialButton
                val btnCancel = alertDialog?.findViewById(R.id.btnCancel) as MaterialButton
                val tvTitle = alertDialog?.findViewById(R.id.tvTitle) as AppCompatTextView
                val tvBody = alertDialog?.findViewById(R.id.tvBody) as AppCompatTextView

                tvTitle.text = title
                // The message goes through fromHtmlString instead of being set as plain text.
                tvBody.text = message.fromHtmlString()
                // okayText is set as given, with no fallback label, unlike the other builders.
                btnOkay.text = okayText
                btnOkay.setBackgroundColor(buttonColor)
                btnCancel.text = context.mstString(R.string.cancel, null)
                btnOkay.setOnClickListener {
                    signal.emit(true)
                    alertDialog?.dismiss()
                }
                btnCancel.setOnClickListener {
                    signal.emit(false)
                    alertDialog?.dismiss()
                }
            }
            return signal
        }

        /**
         * Single-button info dialog with no signal; by default neither outside taps nor the back
         * press close it, so only OK does unless the caller allows cancelling.
         */
        fun showInfoDialog(
            context: Context?,
            title: String?,
            message: String? = null,
            canceledOnTouchOutside: Boolean = false,
            cancellable: Boolean = false,
            okayText: String? = null,
            spannedMessage: SpannableString? = null,
        ) {
            dismissAllDialogs()
            if (context != null) {
                alertDialog = AppCompatDialog(
                    context,
                    R.style.MaterialAlertDialog_rounded
                )
                alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertDialog?.setContentView(R.layout.mst_info_dialog_layout)
                alertDialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                alertDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
                alertDialog?.setCancelable(cancellable)
                alertDialog?.show()

                val tvTitle = alertDialog?.findViewById(R.id.tvTitle) as AppCompatTextView
                val tvBody = alertDialog?.findViewById(R.id.tvBody) as AppCompatTextView
                val btnOkay = alertDialog?.findViewById(R.id.btnOkay) as MaterialButton

                // The okay_ label stays unless a non-empty okayText replaces it.
                btnOkay.text = context.mstString(R.string.okay_, null)
                if (!okayText.isNullOrEmpty()) btnOkay.text = okayText
                tvTitle.text = title
                // A non-empty spannedMessage wins over message: with both given the spanned text
                // shows, and with spannedMessage null the plain message shows.
                tvBody.text =
                    if (spannedMessage.isNullOrEmpty()) message else spannedMessage
                btnOkay.setOnClickListener {
                    alertDialog?.dismiss()
                }
            }
        }

        /**
         * Error dialog on info_dialog: OK emits true and Cancel emits false, each followed by a
         * dismiss. With abruptlyDismissPrevious false, open dialogs stay on screen and only the
         * alertDialog reference moves to the new one.
         */
        fun showErrorDialog(
            context: Context?,
            message: String? = null,
            title: String? = null,
            canceledOnTouchOutside: Boolean = true,
            isCancelable: Boolean = true,
            okayText: String? = null,
            cancelText: String? = null,
            abruptlyDismissPrevious: Boolean = true
        ): Signal<Any?> {
            if (abruptlyDismissPrevious) dismissAllDialogs()

            val signal = Signal<Any?>()
            if (context != null) {
                // A null message, or one containing "job" in any letter case, shows nothing and
                // returns a signal that never emits; for example "Job failed" is suppressed and
                // "Network failed" is shown.
                if (message != null && !message.lowercase(Locale.ROOT).contains("job")) {
                    alertDialog = Dialog(context, R.style.MaterialAlertDialog_rounded)
                    alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    alertDialog?.setContentView(R.layout.info_dialog)
                    alertDialog?.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    alertDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
                    alertDialog?.setCancelable(isCancelable)
                    alertDialog?.show()

                    val tvTitle = alertDialog?.findViewById(R.id.tvTitle) as TextView
                    val tvBody = alertDialog?.findViewById(R.id.tvBody) as TextView
                    val btnOkay = alertDialog?.findViewById(R.id.btnPositive) as MaterialButton
                    val btnCancel =
                        alertDialog?.findViewById(R.id.btnNegative) as MaterialButton

                    tvTitle.text = context.mstString(R.string.error, null)
                    btnCancel.text = context.mstString(R.string.cancel, null)
                    btnOkay.text = context.mstString(R.string.okay_, null)
                    // The Cancel button is made visible and relabelled only for a non-empty
                    // cancelText; otherwise it keeps the visibility set in the layout.
                    if (!cancelText.isNullOrEmpty()) {
                        btnCancel.visibility = View.VISIBLE
                        btnCancel.text = cancelText
                    }
                    if (!okayText.isNullOrEmpty()) btnOkay.text = okayText
                    // Replaces the error title set earlier with title when one is given; a null
                    // title keeps the error string.
                    tvTitle.text = title ?: context.mstString(R.string.error, null)
                    // An empty message shows the genericError string; a non-empty one is then
                    // replaced by its fromHtmlString form.
                    tvBody.text =
                        if (message.isNullOrEmpty()) context.mstString(R.string.genericError, null) else message

                    if (!message.isNullOrEmpty()) tvBody.text = message.fromHtmlString()
                    // LinkMovementMethod makes links in the body respond to taps.
                    tvBody.movementMethod =
                        LinkMovementMethod.getInstance()

                    btnOkay.setOnClickListener {
                        signal.emit(true)
                        alertDialog?.dismiss()
                    }
                    btnCancel.setOnClickListener {
                        signal.emit(false)
                        alertDialog?.dismiss()
                    }
                }
            }
            return signal
        }

        /**
         * Long snackbar with the network_error_body string and no action; its signal and snackbar
         * are discarded, and a null context or layout shows nothing.
         */
        fun showNetworkErrorSnackbar(context: Context?, layout: CoordinatorLayout?) {
            if (context != null) {
                showSnackbar(
                    context,
                    layout,
                    context.mstString(R.string.network_error_body, null),
                    null,
                    Snackbar.LENGTH_LONG
                )
            }
        }

        /**
         * Same result as showNetworkErrorSnackbar.
         */
        fun showNoInternet(context: Context?, layout: CoordinatorLayout?) =
            showNetworkErrorSnackbar(context, layout)

        /**
         * A short snackbar with no action.
         */
        fun showSnackbar(context: Context?, layout: CoordinatorLayout?, message: String) =
            showSnackbar(context, layout, message, null, Snackbar.LENGTH_SHORT)

        /**
         * Core snackbar builder: it needs both a layout and a context, otherwise it returns a
         * signal that never emits paired with a null snackbar. The action button is added only for
         * a non-empty actionText; tapping it emits true and then dismisses.
         */
        fun showSnackbar(
            context: Context?,
            layout: View?,
            message: String,
            actionText: String?,
            length: Int
        ): Pair<Signal<Any?>, Snackbar?> {
            val signal = Signal<Any?>()
            var snackbar: Snackbar? = null
            if (layout != null && context != null) {
                snackbar = Snackbar.make(layout, message, length)
                val textView =
                    snackbar.view.findViewById(R.id.snackbar_text) as TextView
                val typeface = TypefaceUtil.loadSatoshiTypeface(context)
                // Up to five lines of the message show before it is cut, in the typeface from
                // TypefaceUtil.
                textView.maxLines = 5
                textView.typeface = typeface

                if (!actionText.isNullOrEmpty()) {
                    val color = context.resolveColor(R.color.primary)
                    // The casts require the snackbar view to be a SnackbarLayout whose first child
                    // is the SnackbarContentLayout holding the action button, which is coloured
                    // primary.
                    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                    val actionTextView =
                        (snackbarLayout.getChildAt(0) as SnackbarContentLayout).actionView
                    actionTextView.setTextColor(color)
                    snackbar.setAction(actionText) {
                        signal.emit(true)
                        snackbar?.dismiss()
                    }
                }
                snackbar.show()
            }
            // Returned even when nothing was shown, in which case the snackbar is null.
            return (signal to snackbar)
        }

        /**
         * Success dialog on info_dialog: OK emits true and Cancel emits false, each followed by a
         * dismiss. It returns null with no context, but only after open dialogs were already
         * dismissed.
         */
        fun showSuccessDialog(
            context: Context?,
            message: String? = null,
            title: String? = null,
            canceledOnTouchOutside: Boolean = true,
            isCancelable: Boolean = true,
            okayText: String? = null
        ): Signal<Any?>? {
            dismissAllDialogs()
            if (context == null) return null

            val signal = Signal<Any?>()
            alertDialog = Dialog(context, R.style.MaterialAlertDialog_rounded)
            alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog?.setContentView(R.layout.info_dialog)
            alertDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            alertDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
            alertDialog?.setCancelable(isCancelable)
            alertDialog?.show()

            val tvTitle = alertDialog?.findViewById(R.id.tvTitle) as AppCompatTextView
            val tvBody = alertDialog?.findViewById(R.id.tvBody) as AppCompatTextView
            val btnOkay = alertDialog?.findViewById(R.id.btnPositive) as MaterialButton
            val btnCancel = alertDialog?.findViewById(R.id.btnNegative) as MaterialButton
            btnOkay.text = context.mstString(R.string.okay_, null)
            btnCancel.text = context.mstString(R.string.cancel, null)
            if (!okayText.isNullOrEmpty()) btnOkay.text = okayText

            // A null title falls back to the success string.
            if (title != null) {
                tvTitle.text = title
            } else tvTitle.text = context.mstString(R.string.success, null)

            if (message != null) {
                tvBody.text = message
            } else tvBody.text = ""

            // The body finally shown is message passed through fromHtmlString, null included,
            // replacing the plain text set just before; LinkMovementMethod lets links in it
            // respond to taps.
            tvBody.text = message.fromHtmlString()
            tvBody.movementMethod =
                LinkMovementMethod.getInstance()

            btnOkay.setOnClickListener {
                signal.emit(true)
                alertDialog?.dismiss()
            }
            btnCancel.setOnClickListener {
                signal.emit(false)
                alertDialog?.dismiss()
            }

            return signal
        }

        /**
         * Central toast builder behind showMessage; nothing shows for a null context or a filtered
         * message.
         */
        fun showToast(context: Context?, message: String, isShort: Boolean?) {
            // Checked before the context; the match is case-sensitive, so "promise rejected" is
            // dropped while "Promise rejected" is shown.
            if (message.contains("promise")) return
            if (context == null) return

            val typeface = TypefaceUtil.loadSatoshiTypeface(context)
            // Only isShort == true gives LENGTH_SHORT; false or null gives LENGTH_LONG.
            val toast = Toast.makeText(context, message, if (isShort == true) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
            ((toast.view as? LinearLayout)
                ?.getChildAt(0)
                    as? TextView)
                ?.typeface = typeface
            toast.show()
        }
    }
}
