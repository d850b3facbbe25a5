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
    private val url: String,
    private val label: String
) : DialogFragment() {

    private var binding: AttachmentPreviewDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.anim.slide_in_right
        return dialog
    }

    override fun fr(savedInstanceState: Bundle?) {
        super.fr(savedInstanceState)
        // setStyle has effect only if it is called before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = AttachmentPreviewDialogBinding.inflate(inflater, container, false).apply {
        binding = this
        // The preview is rendered by a Compose view that loads url.
        cvPreviewDialog.setContent {
            MstAttachmentWebView(url)
        }
        tvTitleBar.text = label

        btnDownload.setOnClickListener { }
        ivBackButton.setOnClickListener {
            dismiss()
        }
    }.root

    override fun hr() {
        super.hr()
    }

    override fun pr() {
        super.pr()
        // The window fills the screen in both directions.
        C0?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Replaces the window animations set in onCreateDialog.
        C0?.window?.setWindowAnimations(R.style.DialogAnimation)
    }
}
