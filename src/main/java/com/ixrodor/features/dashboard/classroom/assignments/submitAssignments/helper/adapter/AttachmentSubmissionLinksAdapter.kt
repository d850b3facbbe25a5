/*
 * Lists assignment attachments in a RecyclerView, one row per element of the given list, each
 * showing a label and a delete button. Rows are bound by position, and both the delete button and
 * onItemClick(Int) hand that position to the optional callback. removeItem tells RecyclerView that
 * a row is gone and rebinds the rows after it. The list itself is never changed in this class.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isIndonesiaBuild

class AttachmentSubmissionLinksAdapter(
    private val assignmentFilePojo: List<AttachmentBasePojo>,
    private val onItemClick: ((Any)-> Unit)?
)
    : RecyclerView.Adapter<AttachmentSubmissionLinksAdapter.AttachmentViewHolder>() {
    interface AttachmentItemBind

    /**
     * Rebinding from position onward makes each later row's delete listener capture its current
     * position again, since the listener keeps the position it was bound with.
     */
    fun removeItem(position: Int){
        notifyItemRemoved(position)
        notifyItemRangeChanged(position,assignmentFilePojo.size)

    }

    /** A click on the row at position, as the delete button reports it (ClickDispatcher kind 3). */
    fun onItemClick(position: Int) {
        onItemClick?.invoke(position)
    }

    override fun getItemCount(): Int {
        return assignmentFilePojo.size
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val item = assignmentFilePojo[position]
        holder.attachmentLabel.text = item.label
        // A null or empty label falls back to name, so a label of "" with the name "notes.pdf"
        // shows notes.pdf.
        if(item.label.isNullOrEmpty()) holder.attachmentLabel.text = item.name

        // Only a type of exactly "LINK" gets the left external-link icon. The else branch clears
        // the icon because a recycled row may still carry it from an earlier link row.
        if(item.type == "LINK"){
            holder.attachmentLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_external_link,0,0,0)
        } else {
            holder.attachmentLabel.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        // The text color changes only in the Indonesia build and is never reset, so in that build
        // every row uses it.
        if (isIndonesiaBuild()){
            holder.attachmentLabel.setTextColor(resolveColor(holder.attachmentLabel.context, R.color.secondary))

        }
        // The position is fixed at bind time and passed as Any. With a null callback the click
        // does nothing.
        holder.deleteButton.setOnClickListener {
            onItemClick?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.assignement_upload_item_layout,
                parent,
                false
            )
        return AttachmentViewHolder(itemView)
    }

    /*
    * Attachment view holder class
    */
    class AttachmentViewHolder(view: View) :
        RecyclerView.ViewHolder(view), AttachmentItemBind {
        val attachmentLabel: TextView = itemView.findViewById(R.id.tvAttachment)
        val deleteButton: ImageView = itemView.findViewById(R.id.ivDelete)
    }
}
