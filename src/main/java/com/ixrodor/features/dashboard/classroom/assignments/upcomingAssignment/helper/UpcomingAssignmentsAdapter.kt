/*
 * Renders upcoming assignments grouped by date. Each outer row shows a date heading, an assignment
 * count and a nested list of that group's assignments. When a row is bound, the group's date is
 * formatted and replaced by the localized "today" string if it matches today's date. A new inner
 * AssignmentsRecyclerAdapter is then built for the row, and its clicks are forwarded to
 * onAssignmentClick.
 */
package com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpcomingAssignmentsAdapter(
    private val items: ArrayList<UpcomingAssignmentRecyclerDataModel>,
    private val userType: String,
    private val onAssignmentClick: (StudentAssignmentsDataPojo) -> Unit
) :
    RecyclerView.Adapter<UpcomingAssignmentsAdapter.UpcomingAssignmentsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingAssignmentsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.upcoming_assignment_item_view, parent, false)
        return UpcomingAssignmentsViewHolder(view)
    }

    override fun onBindViewHolder(holder: UpcomingAssignmentsViewHolder, position: Int) {
        val holderView = holder
        val upcomingAssignmentData = items[position]
        // The date is date-only, so midnight is appended to give formatDate a full date-time. A
        // null date leaves the heading empty.
        val date = upcomingAssignmentData.date?.let {
            InteractionDateTimeUtil.formatDate(it.plus("T00:00:00"), "onlyDate")
        }
        // The heading switches to "today" only when the output of formatDate with "onlyDate"
        // exactly matches this English "MMM d, yyyy" string; otherwise the formatted date is shown
        // as is.
        val today =
            SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
        val showDate = if (today == date) {
            holderView.itemView.context.getStringForLocale(R.string.today, null)
        } else {
            date
        }
        holderView.dateText.text = showDate
        // The count is the only format argument; a null count is passed along as null.
        holderView.countText.text = holderView.itemView.context.getStringWithArgs(
            R.string.noOfAssignment,
            arrayOf(upcomingAssignmentData.count)
        )
        // A layout manager is set on every bind, because a recycled holder keeps the same inner
        // RecyclerView.
        val mLayoutManager =
            LinearLayoutManager(holderView.itemView.context)
        holderView.assignmentsRecyclerView.layoutManager = mLayoutManager

        // A null listOfAssignments sets the adapter to null, clearing any rows left from the group
        // this recycled holder showed before. Otherwise the list is copied into a new ArrayList.
        holderView.assignmentsRecyclerView.adapter = upcomingAssignmentData.listOfAssignments?.let {
            AssignmentsRecyclerAdapter(
                ArrayList(it),
                userType,
                true,
                {
                    // Here `it` is the assignment passed by the inner adapter's click callback,
                    // and it is forwarded unchanged.
                    onAssignmentClick(it)
                }
            )
        }
    }

    override fun getItemCount() = items.size

    /**
     * The three views are looked up once per holder; each ID must exist in
     * upcoming_assignment_item_view, or creating the holder fails on the non-null property.
     */
    class UpcomingAssignmentsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.tvDate)
        val countText: TextView = view.findViewById(R.id.tvNumberOfAssignments)
        val assignmentsRecyclerView: RecyclerView = view.findViewById(R.id.rvAssignments)

    }
}
