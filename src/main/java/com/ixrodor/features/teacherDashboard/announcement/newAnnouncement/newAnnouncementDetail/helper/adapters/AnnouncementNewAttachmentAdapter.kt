/*
 * Shows a list of announcement files as RecyclerView rows, each with its title, an icon chosen by
 * file type and a delete icon that reports the tapped row's position to the caller's callback.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.newAnnouncementDetail.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.extensions.resolveColor

class AnnouncementNewAttachmentAdapter(
    private val announcementFilePojo: List<TeacherAnnouncementFilePojo?>,
    val onDeleteClick: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<AnnouncementNewAttachmentAdapter.ViewHolder>() {
    override fun getItemCount() = announcementFilePojo.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry or a null title both show as empty text rather than failing.
        val item = announcementFilePojo[position]?.fileTitle ?: ""
        holder.attachmentText.text = item
        // Only a fileType equal to "LINK" gets the external link icon; any other value, null
        // included, gets the attachment icon, and the three zeros leave top, right and bottom
        // without a drawable.
        holder.attachmentText.setCompoundDrawablesWithIntrinsicBounds(
            if (announcementFilePojo[position]?.fileType == "LINK") R.drawable.ic_external_link
            else R.drawable.ic_attachment, 0, 0, 0
        )
        // The secondary colour is set only in this build; otherwise the text keeps whatever colour
        // the view already has.
        if (isIndonesiaBuild()) {
            holder.attachmentText.setTextColor(
                holder.attachmentText.context.resolveColor(
                    R.color.secondary
                )
            )
        }
        // The listener keeps the position from this bind, so the callback gets the index as of the
        // last bind; with a null callback a tap does nothing.
        holder.deleteIcon.setOnClickListener {
            onDeleteClick?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.assignement_upload_item_layout, parent, false)
    )

    interface AttachmentItemBind {
    }

    /**
     * Looks up both views once per inflated row, so binding does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AttachmentItemBind {
        val attachmentText: TextView = itemView.findViewById(R.id.tvAttachment)
        val deleteIcon: ImageView = itemView.findViewById(R.id.ivDelete)
    }
}
