/*
 * Binds a list of attachments to rows. Each row shows the label or the name, a link icon for
 * "LINK" items, a Turnitin checkbox and an invalid marker. Each row's extension is compared with
 * supportedExtensions. When turnItInEnabled is set, a matching row shows the checkbox and any
 * other row shows the invalid icon; otherwise both stay hidden. The list passed in is changed in
 * place: checkbox clicks write requireTurnitinCheck back into the item and are given a showEula
 * callback that forwards to onItemSelected. Delete clicks remove the item and renumber the rows.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.R
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.contextColor
import com.ixrodor.utils.shouldTintText

class StudentTurnItInAttachmentSubmissionLinksAdapter(
    private val assignmentFilePojo: ArrayList<AttachmentBasePojo>,
    private val turnItInEnabled: Boolean,
    private val supportedExtensions: List<String>,
    val onItemSelected: (item: Any?) -> Unit
) :
    RecyclerView.Adapter<StudentTurnItInAttachmentSubmissionLinksAdapter.AttachmentViewHolder>() {

    /**
     * Passed to each DeleteClickListener as its empty placeholder callback. While it is null, that
     * callback does nothing.
     */
    var emptyStateCallback: (() -> Unit)? = null

    interface AttachmentItemBind {}

    var selectedPosition: Int = -1

    /**
     * The four views are looked up in onCreateViewHolder right after construction. They are
     * lateinit, so reading them earlier throws.
     */
    class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view),
        AttachmentItemBind {
        lateinit var attachmentText: TextView
        lateinit var deleteButton: ImageView
        lateinit var turnItInCheckBox: CheckBox
        lateinit var invalidIcon: ImageView
    }

    override fun getItemCount(): Int {
        return assignmentFilePojo.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val attachmentView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.fragment_student_assignment_submission_attachment_turnitin,
                parent,
                false
            )
        val holder = AttachmentViewHolder(attachmentView)
        holder.attachmentText = holder.itemView.findViewById(R.id.tvAttachment)
        holder.deleteButton = holder.itemView.findViewById(R.id.ivDelete)
        holder.turnItInCheckBox =
            holder.itemView.findViewById(R.id.checkBoxSelectTurnItIn)
        holder.invalidIcon =
            holder.itemView.findViewById(R.id.ivInvalidAttachment)
        return holder
    }

    override fun onBindViewHolder(
        holder: AttachmentViewHolder,
        position: Int
    ) {

        val attachment = assignmentFilePojo[position]
        // The label is used, falling back to the name when the label is null or empty, as the
        // row's text does. For example, "Essay.Final.DOCX" gives "docx". A name with no dot gives no
        // extension.
        val ext = (attachment.label?.ifEmpty { null } ?: attachment.name ?: "").substringAfterLast('.', "").lowercase()
        // trim('.') removes dots at both ends, so ".pdf" and "pdf" both match "pdf", and the
        // comparison ignores case.
        val ext2 = supportedExtensions.any {
            it.trim('.').equals(ext, true)
        }


        holder.attachmentText.text = attachment.label
        if (attachment.label.isNullOrEmpty())
            holder.attachmentText.text = attachment.name

        // The drawable is cleared for other types because a recycled row may still carry the link
        // icon from an earlier bind.
        if (attachment.type == "LINK") holder.attachmentText.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_regular_assignment_link_primary,
            0,
            0,
            0
        ) else holder.attachmentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        if (shouldTintText()) holder.attachmentText.setTextColor(
            holder.attachmentText.context.contextColor(
                R.color.colorLightMode10Dark
            )
        )

        // A null flag counts as unchecked. The state is set on every bind so that a recycled row
        // does not keep a previous item's tick.
        val checked = attachment.requireTurnitinCheck == true
        holder.turnItInCheckBox.isChecked = checked


        // Visibility is set for both views in every branch, again so that recycled rows never keep
        // a stale state.
        if (turnItInEnabled) {
            if (ext2) {
                ViewUtil.setVisible(holder.turnItInCheckBox, true)
                ViewUtil.setVisible(holder.invalidIcon, false)
            } else {
                ViewUtil.setVisible(holder.turnItInCheckBox, false)
                ViewUtil.setVisible(holder.invalidIcon, true)
            }
        } else {
            ViewUtil.setVisible(holder.turnItInCheckBox, false)
            ViewUtil.setVisible(holder.invalidIcon, false)
        }

        // The position is captured at bind time. The listener writes the boolean it reports into
        // that index of the shared list, and the ext2 result tells it whether the file type is
        // supported.
        holder.turnItInCheckBox.setOnClickListener(
            TurnItInCheckListener(
                position = position,
                onItemSelected = { item: Any?, position: Int ->
                    item as Boolean
                    assignmentFilePojo[position].requireTurnitinCheck = item
                },
                showEula = { item: Any? ->
                    onItemSelected.invoke(item)
                },
                ext2
            )
        )

        // The deleted row's index is also captured at bind time. The removal callback refreshes
        // every remaining row so that the captured indices stay correct.
        holder.deleteButton.setOnClickListener(
            DeleteClickListener(
                position = position,
                viewType = 0,
                emptyPlaceHolderCallback = {
                    emptyStateCallback?.invoke()
                },
                onItemSelected = { item: Any, position: Int ->
                    assignmentFilePojo.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(0, assignmentFilePojo.size)
                }
            )
        )
    }

}
