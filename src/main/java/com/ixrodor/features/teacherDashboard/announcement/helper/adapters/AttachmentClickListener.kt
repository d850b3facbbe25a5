/*
 * Handles a click on one attachment row. When the adapter is selectable, an entry whose fileType
 * is "FILE" goes to DownloadUtil.downloadFile with the resolved URL. Any other entry is opened
 * through AppUtil.openFile with the normalized URL.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.adapters

import android.view.View

import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.utils.AppUtil
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.resolveNepalAssetUrl

class AttachmentClickListener(val adapter: AnnouncementConfirmAttachmentAdapter, val position: Int, val url: String?, val fileName: String?, val holder: AnnouncementConfirmAttachmentAdapter.ViewHolder): View.OnClickListener {
    override fun onClick(view: View?) {
        with(adapter) {
            if (isSelectable) {
                // A null entry or a null fileType also takes the openFile branch.
                if ((attachments[position] as TeacherAnnouncementFilePojo?)?.fileType == "FILE") {
                    DownloadUtil.downloadFile(activity, (url ?: "").resolveNepalAssetUrl(), fileName ?: "", true)
                } else {
                    AppUtil.openFile(holder.itemView.context, url.normalizeUrl())
                }
            }
        }
    }
}
