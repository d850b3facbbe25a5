/*
 * Inflates the attachment upload row for a RecyclerView and wraps it in a ViewHolder that looks up
 * the label text view and the delete image view. Those lookups are private to the holder, so code
 * outside it cannot reach the views.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R

class AssignmentSubmissionLinksAdapter :
    RecyclerView.Adapter<AssignmentSubmissionLinksAdapter.ViewHolder>() {
    /**
     * Marker interface with no members, implemented by the ViewHolder.
     */
    interface AttachmentItemBind

    /*
  * Attachment view holder class
  */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), AttachmentItemBind {
        private val mAttachment: TextView = itemView.findViewById(R.id.tvAttachment)
        private val mDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and parent is passed so
        // the row's layout params resolve against it.
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.assignement_upload_item_layout,
                parent,
                false
            )
        return ViewHolder(itemView)
    }
}
