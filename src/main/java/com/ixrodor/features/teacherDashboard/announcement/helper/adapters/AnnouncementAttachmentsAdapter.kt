/*
 * Binds an announcement's attachment entries into rows of one text view each, and decides for each
 * entry whether it is a file or a link. onBindViewHolder works out the display text, click target
 * and kind from the entry's type and URL. It then shows an external-link icon for links and
 * attaches an AnnouncementAttachmentClickListener that carries those three values, the adapter and
 * the holder. Rows are inflated from the shared attachment item layout.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.announcement.listeners.AnnouncementAttachmentClickListener
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.extensions.resolveColor
import java.util.Locale

class AnnouncementAttachmentsAdapter(
    val attachments: List<TeacherAnnouncementFilePojo?>,
    val activity: FragmentActivity?,
    val signedCookie: AnnouncementSignedCookie?) :
    RecyclerView.Adapter<AnnouncementAttachmentsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), AttachmentItemBind {
        val attachmentText: TextView = itemView.findViewById(R.id.tvAttachment)
    }

    interface AttachmentItemBind

    override fun getItemCount(): Int = attachments.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.announcement_attachment_item_layout,
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry binds nothing. Missing title, URL or type fields become empty strings
        // before the kind is chosen.
        attachments[position]?.let {
            val attachmentTitle = it.fileTitle.orEmpty()
            val attachmentUrl = it.fileUrl.orEmpty()
            val attachmentType = it.fileType.orEmpty()

            var displayText = ""
            var downloadUrl = ""
            var fileType = ""

            // Only the exact lowercase "file" and "link" are matched, and any other type,
            // including an empty one, goes to the URL test. For example, an entry with no type
            // whose URL passes URLUtil.isValidUrl becomes a link that shows its URL, while one
            // whose URL fails shows its title as a file.
            when (attachmentType) {
                "file" -> {
                    displayText = attachmentTitle
                    downloadUrl = attachmentUrl
                    fileType = "file"
                }
                "link" -> {
                    displayText = if (isEmptyValue(attachmentTitle)) attachmentUrl else attachmentTitle
                    downloadUrl = attachmentUrl
                    fileType = "link"
                }
                else -> {
                    val isLink = URLUtil.isValidUrl(attachmentUrl)
                    if (isLink) {
                        displayText = attachmentUrl
                        downloadUrl = attachmentUrl
                        fileType = "link"
                    } else {
                        displayText = attachmentTitle
                        downloadUrl = attachmentUrl
                        fileType = "file"
                    }
                }
            }

            // After the branches, any link with an empty title shows its URL, so a link row has
            // text whenever its URL is present.
            if (fileType == "link" && isEmptyValue(attachmentTitle)) {
                displayText = attachmentUrl
            }

            holder.attachmentText.let { view ->
                view.text = displayText
                // Locale.ROOT keeps the comparison independent of the device language. The icon is
                // set for links and cleared otherwise.
                if (fileType.uppercase(Locale.ROOT) == "LINK") {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_external_link,
                        0,
                        0,
                        0
                    )
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // The listener is rebuilt on each bind, so it carries this row's current kind, URL and
            // text rather than those of an entry the holder showed before.
            holder.itemView.setOnClickListener(
                AnnouncementAttachmentClickListener(
                    fileType,
                    this,
                    downloadUrl,
                    displayText,
                    holder,
                    1
                )
            )

            // Only the Indonesia build recolours the text; other builds keep the layout's colour.
            if (isIndonesiaBuild()) {
                holder.attachmentText.setTextColor(
                    holder.attachmentText.context.resolveColor(R.color.secondary)
                )
            }
        }
    }

}
