/*
 * Runs one of two UI actions when posted to a handler. Mode 0 hides the answer in an annotation
 * Q&A binding. Any other mode builds a non-cancelable dialog on an IvyPlayerActivity that reports
 * a duplicate playback. That dialog is kept in the shared UserInterfaceUtil.dialog slot. Its two
 * buttons feed one Signal through DialogButtonListener with codes 5 and 6, and
 * DuplicateConnectionDismissHandler is added as that signal's listener. Once the dialog is up, the
 * playback position is saved and the player paused.
 */
package com.ixrodor.ivy

import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.ixrodor.ivy.databinding.AnnotationQnaLayoutBinding
import com.ixrodor.ivy.signal.Signal
import com.ixrodor.ivy.utils.DialogButtonListener
import com.ixrodor.ivy.utils.UserInterfaceUtil
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.ivy.utils.isNotNullOrEmpty
import com.ixrodor.nepal.R

class IvyPlayerRunnable(public val target: Any, public val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> (target as AnnotationQnaLayoutBinding).apply {
                IvyPlayerAnnotation.updateAnswerVisibility(
                    this,
                    false,
                )
            }

            else -> {
                (target as IvyPlayerActivity).apply {
                    val title = getString(R.string.multiplePlaybackDetected)
                    val body = getString(R.string.duplicateConnectionMessage)
                    val okayText = getString(R.string.watchOnThisDevice)
                    val cancelText = getString(R.string.backToSubjects)
                    val okayColor = ContextCompat.getColor(this, R.color.primary)
                    // Non-cancelable dialog; both buttons report through the signal
                    val signal = Signal<Any>()
                    // Stored in the shared static slot so other code can reach the dialog; every
                    // step below reads that same slot through !!, so it must stay set until this
                    // block ends.
                    UserInterfaceUtil.dialog = AppCompatDialog(this, R.style.MaterialAlertDialog_rounded)
                    UserInterfaceUtil.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    UserInterfaceUtil.dialog!!.setContentView(R.layout.mst_alert_dialog_layout)
                    // The window can be null before the dialog is attached; when present, it is
                    // stretched to full width with content height.
                    if (isNotNull(UserInterfaceUtil.dialog?.window)) {
                        UserInterfaceUtil.dialog?.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    }
                    // Disabling both outside-touch and back cancellation forces the user to pick
                    // one of the two buttons.
                    UserInterfaceUtil.dialog!!.setCanceledOnTouchOutside(false)
                    UserInterfaceUtil.dialog!!.setCancelable(false)
                    UserInterfaceUtil.dialog!!.show()
                    // Views are looked up only after setContentView, and the casts throw if the
                    // layout lacks these ids.
                    val okayButton = UserInterfaceUtil.dialog!!.findViewById<MaterialButton>(R.id.btnOkay) as MaterialButton
                    val cancelButton = UserInterfaceUtil.dialog!!.findViewById<MaterialButton>(R.id.btnCancel) as MaterialButton
                    val titleView: TextView = UserInterfaceUtil.dialog!!.findViewById<AppCompatTextView>(R.id.tvTitle) as AppCompatTextView
                    val bodyView: TextView = UserInterfaceUtil.dialog!!.findViewById<AppCompatTextView>(R.id.tvBody) as AppCompatTextView
                    titleView.text = title
                    bodyView.text = body
                    okayButton.text = okayText
                    okayButton.setBackgroundColor(okayColor)
                    // An empty cancel label keeps whatever text the layout already gives the
                    // button.
                    if (isNotNullOrEmpty(cancelText)) {
                        cancelButton.text = cancelText
                    }
                    // The codes 5 and 6 let the single signal tell which button fired before its
                    // listener acts.
                    okayButton.setOnClickListener(DialogButtonListener(signal, 5))
                    cancelButton.setOnClickListener(DialogButtonListener(signal, 6))
                    signal.listeners.add(DuplicateConnectionDismissHandler(this))
                    // Saving and pausing runs after the dialog is shown, so playback stops while
                    // the choice is pending.
                    IvyPlayer.savePositionAndPause()
                }

            }
        }
    }

}
