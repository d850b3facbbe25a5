/*
 * Shows a fixed list of assignments in a RecyclerView, inflating one task_assignment_item row per
 * entry with its title, a localized View button and a formatted deadline. Tapping a row's button
 * sends that assignment through signal, so screens subscribe to signal rather than to the row
 * views.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.signal.Signal

class TeacherTaskAssignmentAdapter(
    val assignments:List<Assignment>
) : RecyclerView.Adapter<TeacherTaskAssignmentAdapter.TeacherTaskAssignmentViewHolder>() {
    /**
     * Carries tapped assignments out to listeners; it is typed Any, so receivers must cast.
     */
    val signal= Signal<Any>()
    interface TeacherTaskAssignmentItemView {
    }
    /**
     * Looks up the three row views once per inflated row, so each bind reuses them.
     */
    inner class TeacherTaskAssignmentViewHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView),
        TeacherTaskAssignmentItemView {
            val viewButton: Button=itemView.findViewById(R.id.btnView)
            val titleView: TextView=itemView.findViewById(R.id.tvAssignmentTitle)
            val deadlineView: TextView=itemView.findViewById(R.id.tvAssignmentDeadline)
    }

    override fun getItemCount(): Int {
       return assignments.size
    }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherTaskAssignmentViewHolder {
       val view = LayoutInflater.from(parent.context).inflate(R.layout.task_assignment_item, parent, false)
        return TeacherTaskAssignmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeacherTaskAssignmentViewHolder, position: Int) {
        val assignment=assignments[position]
        holder.titleView.text=assignment.title
        holder.viewButton.text=holder.viewButton.context.getStringForLocale(R.string.view, null)
        // The raw deadline string, possibly null, goes to formatDate with the monthDate pattern
        // name, and the result fills the deadlineAt template.
        holder.deadlineView.text=holder.itemView.context.getStringWithArgs(R.string.deadlineAt,InteractionDateTimeUtil.formatDate(assignment.deadline,"monthDate"))
        // The listener is replaced on every bind, so a recycled row reports its current
        // assignment.
        holder.viewButton.setOnClickListener {
            signal.send(assignment)
        }
    }
}
