/*
 * Shows a session's attachments as a list of text rows. Each row shows the file name, or the URL
 * with an external-link icon for link entries. An entry that has a URL but no type is marked as a
 * link while it is bound. Each row gets a click listener that knows the adapter, the row position
 * and the holder.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AttachmentClickListener
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.SessionAttachmentDetail
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.extensions.resolveColor

class SessionAttachmentAdapter(
    val activity: FragmentActivity,
    val signedCookie: AnnouncementSignedCookie,
    attachments: ArrayList<SessionAttachmentDetail>,
) :
    RecyclerView.Adapter<SessionAttachmentAdapter.ViewHolder>() {

    /**
     * Backing list; binding writes fileType back into its items.
     */
    val attachments = attachments

    interface AttachmentItemBind {
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        AttachmentItemBind {
        val attachmentText: TextView = itemView.findViewById(R.id.tvAttachment)
    }

    override fun getItemCount() = attachments.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder
        val item = attachments[position]

        val fileName = item.fileName
        // The file name is shown first and is replaced by the URL only for link entries that have
        // a URL.
        viewHolder.attachmentText.text = fileName

        // Entries without a type but with a URL are treated as links
        if (isEmptyText(item.fileType) && !item.fileUrl.isNullOrEmpty()) {
            // This changes the stored item, so later binds and click handling also see it as LINK.
            // For example, an entry with a null type and a non-empty URL becomes LINK on its first
            // bind.
            item.fileType = "LINK"
        }

        // Matching ignores case, so "link" also gets the icon. Any other type, including null,
        // clears the drawables, so a recycled holder does not keep the previous row's icon.
        when (item.fileType?.uppercase()) {
            "LINK" -> {
                // A link with an empty URL keeps the file name as its text.
                if (!item.fileUrl.isNullOrEmpty()) {
                    viewHolder.attachmentText.text = item.fileUrl
                }
                viewHolder.attachmentText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_external_link,
                    0,
                    0,
                    0
                )
            }
            else -> viewHolder.attachmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Only the Indonesia build recolours the text; other builds keep the layout's colour.
        if (isIndonesiaBuild()) {
            viewHolder.attachmentText.setTextColor(
                viewHolder.attachmentText.context.resolveColor(R.color.secondary)
            )
        }

        // Each bind attaches a new listener, replacing the one left from the holder's previous
        // row. It passes the mode value 1.
        viewHolder.itemView.setOnClickListener(
            AttachmentClickListener(this, position, viewHolder, 1)
        )
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.announcement_attachment_item_layout, parent, false)

        return ViewHolder(v)
    }
}
