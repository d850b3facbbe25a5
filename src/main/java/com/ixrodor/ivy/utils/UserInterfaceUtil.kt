/*
 * Shows toasts in the Satoshi typeface and builds a confirm dialog from the ivy_confirm_dialog
 * layout. showConfirmDialog stores the dialog in the shared dialog field and returns a Signal at
 * once. The dialog's buttons get DialogButtonListener instances that read that same field to
 * dismiss it and then emit on the Signal. The dismiss listener clears the field and emits as well.
 */
package com.ixrodor.ivy.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView

import com.ixrodor.ivy.signal.Signal
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil

class UserInterfaceUtil {
    companion object {
        fun showToast(context: Context?, message: String?, isShort: Boolean?) {
            if (context.isNotNull() && message != null) {
                TypefaceUtil.loadSatoshiTypeface(context).let {
                    // A null or false isShort picks LENGTH_LONG.
                    val localIsShort = if (isShort == true) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
                    Toast.makeText(
                        context,
                        message,
                        localIsShort
                    ).apply {
                        // On API 30 and later a text toast made by makeText has a null view, so
                        // the safe casts give null and the toast keeps the default font. The
                        // typeface is applied only when the first child is a TextView.
                        val group: ViewGroup? = this.view as? LinearLayout
                        val childAt: View? = group?.getChildAt(0)
                        (childAt as? TextView)?.setTypeface(
                            it
                        )

                    }.show()
                }
            }
        }

        /**
         * Latest dialog from showConfirmDialog, read by DialogButtonListener. A new call replaces
         * the reference without dismissing the previous dialog.
         */
        var dialog:Dialog? = null


        /**
         * With a null context no dialog is built, and the returned Signal gets no emission from
         * here.
         */
        fun showConfirmDialog(
            context: Context?,
            title: String,
            body: SpannableString,
            canceledOnTouchOutside: Boolean = true,
            cancelable: Boolean =true,
            okayText: String? = null,
            cancelText: String? = null,
        ): Signal<Any> {
            val signal = Signal<Any>()
            if (context.isNotNull()) {
                dialog = context?.let { AppCompatDialog(it, R.style.MaterialAlertDialog_rounded) }
                dialog?.let { dialog ->
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.ivy_confirm_dialog)
                    if (dialog.window.isNotNull())
                        dialog?.window?.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                        )
                    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
                    dialog.setCancelable(cancelable)
                    dialog.show()
                    val btnOkay = dialog.findViewById<com.google.android.material.button.MaterialButton>(R.id.btnOkay)
                    val btnCancel = dialog.findViewById<com.google.android.material.button.MaterialButton>(R.id.btnCancel)
                    val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
                    val tvBody = dialog.findViewById<AppCompatTextView>(R.id.tvBody)
                    tvTitle.text = title
                    tvBody.text = body
                    // Left blank, the labels keep whatever text the layout gives them.
                    if (okayText.isNotNullOrEmpty())
                        btnOkay.text = okayText
                    // Action 0 emits true when OK is tapped; action 1 on Cancel emits false.
                    btnOkay.setOnClickListener(DialogButtonListener(signal,0))

                    if (cancelText.isNotNullOrEmpty())
                        btnCancel.text = cancelText
                    btnCancel.setOnClickListener(DialogButtonListener(signal,1))
                    dialog.setOnDismissListener {
                        // Identity check: after calls A then B the field holds B. Dismissing A
                        // leaves it at B, and dismissing B clears it.
                        if (UserInterfaceUtil.dialog === dialog) UserInterfaceUtil.dialog = null
                        // Runs on every dismissal, including back press, an outside touch and
                        // dismissal by the button listeners.
                        signal.emit(true)
                    }
                }

            }
            return signal
        }
       }
    }
