/*
 * Lists attachments on the announcement confirmation screen as one text row each, showing the file
 * title with an external-link or attachment icon. onBindViewHolder fills the row and attaches an
 * AttachmentClickListener that receives the adapter, position, URL, title and holder.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.extensions.resolveColor

class AnnouncementConfirmAttachmentAdapter(
    val activity: FragmentActivity?,
    val announcementFilePojo: List<TeacherAnnouncementFilePojo?>) :
    RecyclerView.Adapter<AnnouncementConfirmAttachmentAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), AttachmentItemBind {
        val attachmentText: TextView = itemView.findViewById(R.id.tvAttachment)
    }

    interface AttachmentItemBind

    override fun getItemCount(): Int = announcementFilePojo.size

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

    val isSelectable = false

    /** The listed attachments (the list given to this adapter). */
    val attachments: List<TeacherAnnouncementFilePojo?>
        get() = announcementFilePojo

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry leaves the text, icon and colour untouched.
        announcementFilePojo[position]?.let { pojo ->
            holder.attachmentText.let { textView ->
                textView.text = pojo.fileTitle
                // The check is exact and case-sensitive. Only "LINK" gets the external-link icon,
                // and any other value, including null or "link", gets the attachment icon.
                val iconResId = if (pojo.fileType == "LINK")
                    R.drawable.ic_external_link
                else
                    R.drawable.ic_attachment
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    iconResId,
                    0,
                    0,
                    0
                )
                // Recolouring happens only in the Indonesia build.
                if (isIndonesiaBuild()) {
                    textView.setTextColor(textView.context.resolveColor(R.color.secondary))
                }
            }
        }

        // The listener is set outside the null check, so every row gets one. For a null entry it
        // receives a null URL and title.
        holder.itemView.setOnClickListener(
            AttachmentClickListener(
                this,
                position,
                announcementFilePojo[position]?.fileUrl,
                announcementFilePojo[position]?.fileTitle,
                holder
            )
        )
    }

}
