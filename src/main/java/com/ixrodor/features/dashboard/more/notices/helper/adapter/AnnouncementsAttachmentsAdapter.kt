/*
 * Shows each announcement attachment as a text row, with an external-link icon on links. It sets a
 * click listener carrying the resolved url, label and tag. The entry type comes from fileType,
 * matched case-insensitively. Entries of any other type are classed as LINK when the url is valid
 * and as FILE otherwise.
 */
package com.ixrodor.features.dashboard.more.notices.helper.adapter

import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.extensions.resolveColor
import app.announcement.listeners.AnnouncementAttachmentClickListener
import java.util.Locale

class AnnouncementsAttachmentsAdapter(
    val activity: FragmentActivity?,
    val cookie: AnnouncementSignedCookie?,
    private val announcementFilePojo: List<TeacherAnnouncementFilePojo>
) : RecyclerView.Adapter<AnnouncementsAttachmentsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return announcementFilePojo.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AttachmentItemBind {
        val attachmentText: TextView = itemView.findViewById(R.id.tvAttachment)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file: TeacherAnnouncementFilePojo = announcementFilePojo[position]
        // Evaluated once per bind. Only that build sets the secondary text color; other builds
        // keep the layout's color.
        val isIndonesiaBuild = isIndonesiaBuild()
        with(holder) {
            if (isIndonesiaBuild) {
                attachmentText.setTextColor(attachmentText.context.resolveColor(R.color.secondary))
            }

            val fileTitle = file.fileTitle ?: ""
            val fileUrl = file.fileUrl ?: ""
            // Uppercasing with Locale.ROOT makes "file" and "File" match "FILE". A null type
            // becomes "" and reaches the URL-validity check.
            var tag = (file.fileType ?: "").uppercase(Locale.ROOT)
            var label = ""
            var url = ""
            // Entries without a known type are treated as a link when the url is valid, otherwise as a file
            if (tag == "FILE") {
                label = fileTitle
            } else if (tag == "LINK") {
                // A link with an empty title shows its url as the label.
                label = if (fileTitle.isNotEmpty()) fileTitle else fileUrl
            } else if (URLUtil.isValidUrl(fileUrl)) {
                label = fileUrl
                url = fileUrl
                tag = "LINK"
            } else {
                label = fileTitle
                url = fileUrl
                tag = "FILE"
            }
            url = if (tag == "FILE" || tag != "LINK" || !fileTitle.isNotEmpty()) fileUrl else fileTitle

            attachmentText.text = label

            // The icon is set or cleared on both branches, because holders are recycled between
            // links and files.
            if (tag == "LINK")
                attachmentText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_external_link, 0, 0, 0)
            else
                attachmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // The listener receives this adapter, the holder, the label, the tag and the final
            // url.
            itemView.setOnClickListener(
                AnnouncementAttachmentClickListener(
                    view = this@AnnouncementsAttachmentsAdapter,
                    url = url,
                    title = label,
                    viewHolder = holder,
                    tag = tag,
                )
            )
        }
    }

    /**
     * Every row inflates announcement_attachment_item_layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ViewHolder(
        ChatComponentHelpers.inflateLayout(
            parent,
            "parent",
            R.layout.announcement_attachment_item_layout,
            parent,
            false
        )
    )

    /**
     * Empty marker interface implemented by ViewHolder.
     */
    interface AttachmentItemBind
}
