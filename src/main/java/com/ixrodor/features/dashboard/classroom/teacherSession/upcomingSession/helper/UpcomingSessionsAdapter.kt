/*
 * Binds date groups of upcoming sessions: each row shows a date header, a session count and a
 * nested vertical list of that date's sessions drawn by TaskScheduledClassAdapter. Clicks in the
 * nested list go straight to onSessionClick and onSessionAction, so the caller handles them.
 * addItems grows the same list the caller passed in and notifies only the inserted range.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.upcomingSession.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper.UpcomingAssignmentRecyclerDataModel
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.adapters.TaskScheduledClassAdapter
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpcomingSessionsAdapter(
    private val sessions: ArrayList<UpcomingAssignmentRecyclerDataModel>,
    private val userRole: String,
    private val onSessionClick: (TaskSessionPojo) -> Unit,
    private val onSessionAction: (TaskSessionPojo) -> Unit
) : RecyclerView.Adapter<UpcomingSessionsAdapter.UpcomingAssignmentsViewHolder>() {

    /**
     * Holds one date group's views; the inner RecyclerView gets a new layout manager and adapter
     * on every bind.
     */
    class UpcomingAssignmentsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val dateView: TextView = v.findViewById(R.id.tvDate)
        val countView: TextView = v.findViewById(R.id.tvNumberOfAssignments)
        val sessionsList: RecyclerView = v.findViewById(R.id.rvAssignments)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingAssignmentsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.upcoming_assignment_item_view, parent, false)
        return UpcomingAssignmentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: UpcomingAssignmentsViewHolder, position: Int) {
        holder.apply {
            val model = sessions[position]
            // The date-only string is turned into a midnight timestamp so formatDate can parse it,
            // e.g. a date of 2024-03-05 becomes 2024-03-05T00:00:00.
            val date = InteractionDateTimeUtil.formatDate("${model.date}T00:00:00", "onlyDate")
            val todayDate = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
            // Plain string equality, so the "today" label appears only when formatDate's
            // "onlyDate" output uses the same English "MMM d, yyyy" form as todayDate.
            val isTodayDate = todayDate == date
            dateView.text = if (isTodayDate) itemView.context.getStringForLocale(R.string.today, null) else date
            countView.text = itemView.context.getStringWithArgs(R.string.noOfSession, model.count)
            // Each bind sets a new layout manager, which keeps a recycled row from reusing the
            // previous group's layout state.
            sessionsList.layoutManager = LinearLayoutManager(itemView.context)
            // When listOfSessions is null the adapter becomes null, which clears any sessions left
            // over from a recycled row.
            sessionsList.adapter = model.listOfSessions?.toMutableList()?.let {
                // The first flag is true only when userRole is exactly "Parent"; any other role,
                // including different letter case, gives false.
                TaskScheduledClassAdapter(it, userRole == "Parent", true, true,
                    onCardClick = {
                        onSessionClick(it)
                    }, onButtonClick = {
                        onSessionAction(it)
                    })
            }
        }
    }

    override fun getItemCount(): Int {
        return sessions.size
    }

    /**
     * Appends the next page of date groups.
     */
    fun addItems(newSessions: List<UpcomingAssignmentRecyclerDataModel>) {
        // The old size is the first new position, e.g. 5 existing groups plus 3 new ones notifies
        // an insertion at 5 with a count of 3.
        val start = sessions.size
        sessions.addAll(newSessions)
        notifyItemRangeInserted(start, newSessions.size)
    }
}
