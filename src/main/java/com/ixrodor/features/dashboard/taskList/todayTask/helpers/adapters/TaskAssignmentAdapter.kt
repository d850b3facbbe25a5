/*
 * Shows each assignment as a row with its title, a "View" button and a deadline line, reading the
 * list given at construction. Binding strikes through the title of a submitted or graded
 * assignment and clears the strike otherwise. Tapping the button sends that row's assignment
 * through selectionSignal. The adapter does no other work with the click; listeners subscribed to
 * the signal act on it.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.adapters

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.home.taskList.helper.Assignment
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.signal.Signal

class TaskAssignmentAdapter(private val assignments: List<Assignment>) :
    RecyclerView.Adapter<TaskAssignmentAdapter.TaskAssignmentViewHolder>() {

    /**
     * Emits the assignment whose "View" button was tapped. It is the only way this adapter reports
     * a selection.
     */
    val selectionSignal = Signal<Assignment>()

    override fun getItemCount(): Int = assignments.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskAssignmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.task_assignment_item,
            parent,
            false
        )
        return TaskAssignmentViewHolder(view)
    }

    inner class TaskAssignmentViewHolder(view: View) : RecyclerView.ViewHolder(view), TaskAssignmentItemView {
        val viewButton: Button = itemView.findViewById(R.id.btnView)
        val titleView: TextView = itemView.findViewById(R.id.tvAssignmentTitle)
        val deadlineView: TextView = itemView.findViewById(R.id.tvAssignmentDeadline)
    }

    override fun onBindViewHolder(
        holder: TaskAssignmentViewHolder,
        position: Int
    ) {
        val viewHolder = holder
        val assignment = assignments[position]
        val title = assignment.title
        viewHolder.titleView.apply {
            text = title

            // Status is upper-cased before comparing, so "graded" or "Graded" also strikes the
            // title. A null isSubmitted counts as not submitted. Example: isSubmitted = false and
            // status = "graded" gives a struck title.
            if (assignment.isSubmitted == true || assignment.status?.uppercase() == "GRADED") {
                paintFlags = paintFlags or STRIKE_THRU_TEXT_FLAG
            } else {
                // Holders are recycled, so the flag must be cleared explicitly. Otherwise a row
                // that once showed a submitted assignment would keep the strike.
                paintFlags = paintFlags and STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        viewHolder.viewButton.apply {

            text = getStringForLocale(
                context,
                R.string.view,
                null
            )

            // The listener is replaced on every bind, so a recycled holder emits only the
            // assignment it currently shows.
            setOnClickListener {
                selectionSignal.emit(assignment)
            }
        }

        // The deadline is formatted with the "monthDate" pattern key and passed as the only
        // argument of the deadlineAt string.
        viewHolder.deadlineView.text = getStringWithArgs(
            viewHolder.itemView.context,
            R.string.deadlineAt,
            arrayOf(
                InteractionDateTimeUtil.formatDate(
                    assignment.deadline,
                    "monthDate"
                )
            )
        )
    }

    interface TaskAssignmentItemView
}
