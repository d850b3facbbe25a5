/*
 * Shows a confirmation dialog for a linked student and parent account, filled from the
 * LinkChildSuccessPojo given to the constructor. onCreateView inflates the binding, sets the
 * names, emails and avatars from the pojo, sets the fixed labels from localized strings, and makes
 * the okay button dismiss the dialog. onStart then sizes the window. onDismiss runs on any
 * dismissal, not only the button, and emits true on dismissSignal so callers learn the dialog has
 * closed.
 */
package com.ixrodor.features.parentDashboard.linkChildAccount.helper

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrodor.databinding.DialogChildAccountLinkedBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.parentDashboard.linkChildAccount.helper.pojos.LinkChildSuccessPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class LinkChildSuccessDialog(
    private val linkChildSuccessPojo: LinkChildSuccessPojo,
) :
    DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogChildAccountLinkedBinding

    /**
     * Receives true from onDismiss each time the dialog closes; callers subscribe here rather than
     * to the button.
     */
    val dismissSignal: Signal<Boolean> = Signal()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DialogChildAccountLinkedBinding.inflate(inflater, container, false)
        binding.btnLinkChildOkay.setOnClickListener {
            dismiss()
        }

        linkChildSuccessPojo.apply {
            binding.apply {
                tvBrideFenStudentName.text = studentName
                tvBrideFenParentName.text = parentName
                tvBrideFenStudentEmail.text = studentEmail
                tvBrideFenParentEmail.text = parentEmail

                // Calling toString on a null String? gives the text "null", so
                // resolveNepalAssetUrl always receives a non-null string.
                loadUrlIntoView(
                    requireContext(), resolveNepalAssetUrl(studentImage.toString()),
                    ifvBrideFenStudent, true, R.drawable.student
                )
                // The parent avatar passes the same R.drawable.student resource as the student
                // avatar.
                loadUrlIntoView(
                    requireContext(), resolveNepalAssetUrl(parentImage.toString()),
                    ifvBrideFenParent, true, R.drawable.student
                )
            }
        }

        binding.apply {
            // Title, info, footer and button labels are set in code through getStringForLocale, so
            // they follow its locale lookup rather than the layout's text.
            tvChildAccountTitle.text =
                getStringForLocale(requireContext(), R.string.childAccountLinked, null)
            tvChildAccountInfo.text =
                getStringForLocale(requireContext(), R.string.childAccountDialogInfo, null)
            tvChildAccountFooter.text =
                getStringForLocale(requireContext(), R.string.childAccountDialogFooter, null)
            btnLinkChildOkay.text =
                getStringForLocale(requireContext(), R.string.okay_, null)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Full-width dialog with a transparent window background
        dialog?.window?.apply {
            // Applied in onStart because the dialog's window exists by then.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // ColorDrawable(0) has all ARGB channels at zero, so the window draws nothing behind
            // the content.
            setBackgroundDrawable(
                ColorDrawable(0)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Emitting before super.onDismiss lets subscribers react before the base class finishes
        // its own dismissal handling.
        dismissSignal.emit(true)
        super.onDismiss(dialog)
    }
}
