/*
 * Shows assignment type labels in a RecyclerView and lets the user pick one at a time. The
 * selection lives only in selectedPosition, which starts at -1 for none. A tap updates it and
 * rebinds the old and new rows. Each bind then sets the check icon's visibility, and a bold or
 * normal label weight, from whether its own position equals selectedPosition.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.UserAssignmentListPojoItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.ViewUtil

class AssignmentTypeAdapter(
    val assignmentTypes: List<UserAssignmentListPojoItem>
) : RecyclerView.Adapter<AssignmentTypeAdapter.AssignmentTypeViewHolder>() {

    /**
     * Public and mutable; -1 means no item is selected, otherwise it indexes assignmentTypes.
     */
    var selectedPosition: Int = -1

    override fun onBindViewHolder(holder: AssignmentTypeViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Move the selection to the clicked item and refresh both rows
            with(selectedPosition) {
                selectedPosition = position
                if (this != -1) {
                    notifyItemChanged(this)
                }
                // Tapping the already selected row keeps it selected; that row is simply notified
                // twice.
                notifyItemChanged(selectedPosition)
            }
        }

        holder.assignmentLabel.text = assignmentTypes[position].label

        ViewUtil.toggleView(
            holder.checkedIcon,
            selectedPosition == position
        )

        if (selectedPosition == position) {
            holder.assignmentLabel.setTypeface(
                holder.typeface,
                Typeface.BOLD
            )
        } else {
            holder.assignmentLabel.setTypeface(
                holder.typeface,
                Typeface.NORMAL
            )
        }

    }

    override fun getItemCount(): Int {
        return assignmentTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentTypeViewHolder {
        return AssignmentTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.assignment_type_item_layout,
                parent,
                false
            )
        )
    }

    inner class AssignmentTypeViewHolder(view: View) : RecyclerView.ViewHolder(view),
        AssignmentsItemBind {
        val assignmentLabel: TextView = itemView.findViewById(R.id.tvAssignment)
        val checkedIcon: ImageView = itemView.findViewById(R.id.ivChecked)
        /**
         * Loaded once per view holder when it is created, so each rebind only switches the style
         * between BOLD and NORMAL.
         */
        val typeface = TypefaceUtil.loadSatoshiTypeface(view.context)
    }

    interface AssignmentsItemBind

}
