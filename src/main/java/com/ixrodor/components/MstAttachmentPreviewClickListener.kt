/*
 * Handles the attachment preview dialog's buttons using the activity, URL and title held by the
 * dialog.
 */
package com.ixrodor.components

import android.view.View
import com.ixrodor.utils.DownloadUtil

class MstAttachmentPreviewClickListener(
    private val dialog: MstAttachmentPreviewDialog,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // 0 downloads the attachment, any other action dismisses the dialog
        when (action) {
            0 -> {
                // Downloading leaves the dialog open; only the other action dismisses it.
                DownloadUtil.downloadFile(dialog.activity, dialog.assetUrl, dialog.assetTitle, true, isPreview = false)
            }

            else -> {
                dialog.dialog?.dismiss()
            }
        }
    }

}
