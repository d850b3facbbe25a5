/*
 * Shows an attachment full screen, with a composable loading assetUrl under a title bar that has
 * back and download buttons. onCreate picks the frameless style before the dialog is built, and
 * onStart stretches the window and sets its animation.
 */
package com.ixrodor.components

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrodor.databinding.AttachmentPreviewDialogBinding
import com.ixrodor.nepal.R

class MstAttachmentPreviewDialog(
    val assetUrl: String,
    val assetTitle: String
) : DialogFragment() {

    private var binding: AttachmentPreviewDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This value is replaced in onStart, which runs later and sets the DialogAnimation style.
        dialog.window?.attributes?.windowAnimations = R.anim.slide_in_right
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AttachmentPreviewDialogBinding.inflate(inflater, container, false).apply {
        binding = this
        cvPreviewDialog.setContent {
            MstAttachmentWebView(assetUrl)
        }
        tvTitleBar.text = assetTitle

        // Download handling lives in MstAttachmentPreviewClickListener, which receives this dialog
        // and the fixed argument 0.
        btnDownload.setOnClickListener(MstAttachmentPreviewClickListener(this@MstAttachmentPreviewDialog, 0))
        ivBackButton.setOnClickListener {
            dismiss()
        }
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Both dimensions match the parent, so the preview covers the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
    }
}
