/*
 * Shows each unpublished report as a row with its name, a grade out of 100 and a status, and
 * tracks in selectedReports which rows are ticked for publishing. Row taps and checkbox taps both
 * go through the checkbox listener into that list. The view button sends the row position through
 * selectionSignal. Setting selectAll changes only the list, so rows already on screen show the
 * change after they are bound again.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UnpublishedReportsPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.signal.Signal

class UnpublishedRemarksRecyclerAdapter(val report: List<UnpublishedReportsPojo>) :
    RecyclerView.Adapter<UnpublishedRemarksRecyclerAdapter.UnpublishedRemarksViewHolder>() {

    /**
     * Each dispatch carries the tapped row's position as an Int, typed here as Any.
     */
    val selectionSignal = Signal<Any>()
    var selectAll = false
        set(value) {
            // Setting false keeps the current selection, while setting true replaces it with every
            // report: 3 picked out of 10 becomes all 10.
            field = value
            if (value) {
                selectedReports.clear()
                selectedReports.addAll(report)
            }
        }
    /**
     * Membership follows the equality of UnpublishedReportsPojo, so contains and remove match
     * items by equals rather than by row.
     */
    val selectedReports = arrayListOf<UnpublishedReportsPojo>()

    /**
     * Declares no members; the view holder below implements it.
     */
    interface ReportItemViewBind {
    }

    inner class UnpublishedRemarksViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ReportItemViewBind {
        val studentName: TextView = itemView.findViewById(R.id.tvStudentName)
        val grade: TextView = itemView.findViewById(R.id.tvGrade)
        val assignmentGrade: TextView = itemView.findViewById(R.id.tvAssignmentGrade)
        val publishedStatus: TextView = itemView.findViewById(R.id.tvPublished)
        val viewButton: TextView = itemView.findViewById(R.id.tvView)
        val publishCheckBox: CheckBox = itemView.findViewById(R.id.checkBoxPublish)
    }


    override fun getItemCount() = report.size

    override fun onBindViewHolder(holder: UnpublishedRemarksViewHolder, position: Int) {
        holder.apply {
            val item = report[position]

            // Labels are reset on every bind, so a recycled row that showed the edited text goes
            // back to unpublished unless its new item is also edited.
            publishedStatus.text = getStringForLocale(publishedStatus.context, R.string.unpublished, null)
            grade.text = getStringForLocale(grade.context, R.string.grade, null)
            viewButton.text = getStringForLocale(viewButton.context, R.string.view, null)

            studentName.text = item.name
            assignmentGrade.text =
                itemView.context.getStringWithArgs(R.string.outOf100Grade, formatNumber(item.grade))

            // Only the exact string Edited switches the label; any other status keeps the
            // unpublished text.
            if (item.publishedStatus == "Edited") {
                publishedStatus.text = getStringForLocale(itemView.context, R.string.edited, null)
            }

            viewButton.setOnClickListener {
                // The position is the one captured when this row was bound.
                selectionSignal.dispatch(position)
            }

            // Tapping the row toggles its publish checkbox
            itemView.setOnClickListener {
                // Changing isChecked fires the change listener set below, so a row tap also
                // updates selectedReports.
                publishCheckBox.isChecked = !publishCheckBox.isChecked
            }

            // Turning selectAll on fills selectedReports with the whole list once. Each bind
            // shows the box as ticked only when its item is in selectedReports.
            publishCheckBox.setOnCheckedChangeListener(null)
            publishCheckBox.isChecked = selectedReports.contains(item)

            // A recycled holder's previous listener is cleared above before the box is set. The
            // contains check stops a repeated check from adding an item twice.
            publishCheckBox.setOnCheckedChangeListener { _, isChecked ->
                val checkedItem = report[position]
                if (isChecked) {
                    if (!selectedReports.contains(checkedItem)) selectedReports.add(checkedItem)
                } else {
                    selectedReports.remove(checkedItem)
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UnpublishedRemarksViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.review_publish_item_layout, parent, false)
        )

}
