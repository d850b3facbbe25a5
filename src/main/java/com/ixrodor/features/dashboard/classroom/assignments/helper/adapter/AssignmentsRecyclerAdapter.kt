/*
 * Binds each StudentAssignmentsDataPojo in the shared items list to one inflated assignment row,
 * turning its serviceType, dates, submission status, grade and report counts into label text,
 * colours and visibility. onCreateViewHolder inflates the row layout, and ViewHolder looks up the
 * row's views once per inflation. onBindViewHolder then fills them on every bind and branches on
 * role, so teachers get per-status counts and scheduling info while every other role gets the
 * student status row. Taps leave the adapter two ways: the root view notifies closedReportSignal
 * with a position, and the item view calls onCardClick with an item. removeItem edits the same
 * items list and reports the removal, which keeps getItemCount and the shown rows in step.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil.Companion.toggleView
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isEmpty
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal
import java.util.Calendar

/**
 * Recycler adapter for assignment lists shown to teachers and students.
 *
 * [useCreatedAt] makes the date rows use createdAt instead of availableAt and leaves the
 * teacher status row hidden.
 */
class AssignmentsRecyclerAdapter(
    val items: ArrayList<StudentAssignmentsDataPojo>,
    private val role: String,
    private val useCreatedAt: Boolean,
    private val onCardClick: (StudentAssignmentsDataPojo) -> Unit = {}
) : RecyclerView.Adapter<AssignmentsRecyclerAdapter.ViewHolder>() {

    // Marker interface with no members; ViewHolder implements it.
    interface AssignmentsItemBind

    // Every id must exist in assignements_item_layout, because a null from findViewById assigned
    // to these non-null properties throws when the holder is constructed.
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), AssignmentsItemBind {
        val assignmentTitle: TextView = view.findViewById(R.id.tvAssignmentTitle)
        val assignmentType: TextView = view.findViewById(R.id.tvAssignmentType)
        val assignedDate: TextView = view.findViewById(R.id.tvAssignedDate)
        val deadline: TextView = view.findViewById(R.id.tvDeadline)
        val availability: TextView = view.findViewById(R.id.tvAvailability)
        val submissionCard: MaterialCardView = view.findViewById(R.id.mcStudentSubmission)
        val submissionStatus: TextView = view.findViewById(R.id.tvStudentSubmission)
        val studentStatus: ConstraintLayout = view.findViewById(R.id.llStudentStatus)
        val grade: TextView = view.findViewById(R.id.tvAssignmentGrade)
        val statusDivider: View = view.findViewById(R.id.viewStatusDivider)
        val topDivider: View = view.findViewById(R.id.vTopDivider)
        val teacherStatus: ConstraintLayout = view.findViewById(R.id.llTeacherStatus)
        val pendingView: TextView = view.findViewById(R.id.tvPending)
        val submittedView: TextView = view.findViewById(R.id.tvSubmitted)
        val gradedView: TextView = view.findViewById(R.id.tvGraded)
        val laterInfo: LinearLayout = view.findViewById(R.id.llLaterInfo)
        val laterInfoText: TextView = view.findViewById(R.id.tvLaterInfo)
    }

    // Later steps here overwrite earlier ones, so order matters: the grade label is shown and then
    // hidden again for competency test papers, and the teacher branch can replace the assignedDate
    // text set further up.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pojo = items[position]
        holder.assignmentTitle.text = pojo.title

        val context = holder.itemView.context

        // The grade is made visible before the switch so that a recycled row, which hid it for a
        // competency test paper, shows it again for other types.
        holder.grade.toggleView(true)
        // A null serviceType becomes an empty string, which falls to else and gets the normal
        // label, like any unknown type.
        when (pojo.serviceType ?: "") {
            "NORMAL" -> {
                holder.assignmentType.text = getStringForLocale(context, R.string.normal)
            }
            "EBOOK" -> {
                holder.assignmentType.text = getStringForLocale(context, R.string.eBook)
            }
            "TESTPAPER" -> {
                holder.assignmentType.text = getStringForLocale(context, R.string.selfGrading)
            }
            "NORMALTESTPAPER" -> {
                holder.assignmentType.text = getStringForLocale(context, R.string.testpaper)
            }
            "COMPETENCYTESTPAPER" -> {
                holder.assignmentType.text = getStringForLocale(context, R.string.competencyTestpaper)
                holder.grade.toggleView(false)
            }
            "IVY" -> {
                holder.assignmentType.text = getStringForLocale(context, R.string.ivy)
            }
            else -> {
                holder.assignmentType.text = getStringForLocale(context, R.string.normal)
            }
        }
        // Only builds where isIndonesiaBuild() is true recolour the type label; in other builds
        // its colour comes from the layout.
        if (isIndonesiaBuild()) {
            holder.assignmentType.setTextColor(holder.assignmentType.context.resolveColor(R.color.primary))
        }

        // The check is made on createdAt even when availableAt is the value shown. With
        // useCreatedAt false, availableAt is force-unwrapped, so it must be non-null whenever
        // createdAt passes this check.
        if (isNotEmpty(pojo.createdAt)) {
            val datePrefixString = if (useCreatedAt) {
                pojo.createdAt
            } else {
                pojo.availableAt!!
            }

            holder.assignedDate.toggleView(true)
            holder.assignedDate.text = getStringWithArgs(
                context,
                R.string.assignedDate,
                InteractionDateTimeUtil.formatDate(datePrefixString, "fullMonthDateTime")
            )
        } else {
            holder.assignedDate.toggleView(false)
        }

        // deadline must be non-null. The formatted string goes through fromHtmlString, so markup
        // inside the deadline resource is rendered.
        val deadlineFormattedDate = InteractionDateTimeUtil.formatDate(pojo.deadline!!, "fullMonthDateTime")
        holder.deadline.text = getStringWithArgs(context, R.string.deadline, deadlineFormattedDate).fromHtmlString()

        // Student submission status pill and grade.
        val studentSubmission = if (isEmpty(pojo.submissionStatus)) pojo.status ?: "" else pojo.submissionStatus ?: ""
        // submissionStatus wins when it is not empty; otherwise status is used. For example, an
        // empty submissionStatus with status "MISSED" gives the red missed pill, while unknown or
        // empty values get the orange pending look.
        when (studentSubmission) {
            "CREATED", "PENDING" -> {
                holder.submissionCard.setCardBackgroundColor(holder.itemView.context.resolveColor(R.color.orangeBorder))
                holder.submissionStatus.text = getStringForLocale(context, R.string.pending).fromHtmlString()
            }
            "MISSED" -> {
                holder.submissionCard.setCardBackgroundColor(holder.itemView.context.resolveColor(R.color.redBorder))
                holder.submissionStatus.text = getStringForLocale(context, R.string.missed).fromHtmlString()
            }
            "SUBMITTED", "GRADED" -> {
                holder.submissionCard.setCardBackgroundColor(holder.itemView.context.resolveColor(R.color.greenBorder))
                holder.submissionStatus.text = getStringForLocale(context, R.string.submitted).fromHtmlString()
            }
            else -> {
                holder.submissionCard.setCardBackgroundColor(holder.itemView.context.resolveColor(R.color.orangeBorder))
                holder.submissionStatus.text = getStringForLocale(context, R.string.pending).fromHtmlString()
            }
        }

        // Only submissionStatus is checked here, not the status fallback. An item with status
        // "GRADED" and an empty submissionStatus therefore shows a submitted pill but the
        // not-graded text.
        val gradeString = if (pojo.submissionStatus == "GRADED") {
            getStringWithArgs(context, R.string.gradeReceived, pojo.grade)
        } else {
            getStringForLocale(context, R.string.notGraded)
        }
        holder.grade.text = gradeString

        // Teacher status row; students get the student status row instead.
        holder.statusDivider.toggleView(false)
        // role is compared exactly with "Teacher"; any other value, including a different letter
        // case, takes the student path.
        if (role == "Teacher") {
            // The divider and teacher status row appear only when useCreatedAt is false, matching
            // the class doc.
            if (!useCreatedAt) {
                holder.statusDivider.toggleView(true)
                holder.teacherStatus.toggleView(true)
            }

            // Counts start at zero, so a null report, a missing status or a null count all show 0.
            // A repeated status keeps its last count, and unmatched statuses are ignored. For
            // example, a report of Submitted 3 and Pending 2 shows 3 submitted, 2 pending and 0
            // graded.
            var viewed = 0
            var pending = 0
            var graded = 0
            pojo.report?.forEach {
                when (it.status) {
                    "Submitted" -> {
                        viewed = it.count ?: 0
                    }
                    "Pending" -> {
                        pending = it.count ?: 0
                    }
                    "Graded" -> {
                        graded = it.count ?: 0
                    }
                }
            }
            holder.submittedView.text = getStringWithArgs(context, R.string.noOfSubmitted, viewed)
            holder.gradedView.text = getStringWithArgs(context, R.string.noOfGraded, graded)

            // While the assignment is not Closed, the pending count is shown in orange.
            val orangeColor = holder.itemView.context.resolveColor(R.color.orange)
            holder.pendingView.setTextColor(orangeColor)
            holder.pendingView.text = getStringWithArgs(context, R.string.noOfPending, pending)

            // For a Closed assignment, the same pending count is relabelled with the missed string
            // and coloured danger red. For example, pending 2 shows as 2 missed.
            if (pojo.assignmentStatus == "Closed") {
                holder.submittedView.text = getStringWithArgs(context, R.string.noOfSubmitted, viewed)
                holder.gradedView.text = getStringWithArgs(context, R.string.noOfGraded, graded)
                val redColor = holder.itemView.context.resolveColor(R.color.danger)
                holder.pendingView.setTextColor(redColor)
                holder.pendingView.text = getStringWithArgs(context, R.string.noOfMissed, pending)
            }

            if (pojo.isScheduled == true) {
                holder.laterInfo.toggleView(true)
            }

            // This block only runs when availableAt is not empty. It fills the later-on text, then
            // compares now with availableAt to choose which label ends up in assignedDate.
            if (isNotEmpty(pojo.availableAt)) {
                val laterInfoDate = InteractionDateTimeUtil.formatDate(if (useCreatedAt) pojo.createdAt else pojo.availableAt!!, "fullMonthDateTime")
                holder.laterInfoText.text = getStringWithArgs(context, R.string.availableLaterOn, laterInfoDate).fromHtmlString()

                val calendarInstance = Calendar.getInstance()
                val time = calendarInstance.time
                val availableAtDate = if (pojo.availableAt != null) {
                    InteractionDateTimeUtil.parseDate(pojo.availableAt!!)
                } else {
                    InteractionDateTimeUtil.parseDate("")
                }
                // If now is after availableAt, the assignment has opened: the later-on info is
                // hidden and the assigned date is shown. Otherwise it is still upcoming, so
                // assignedDate shows the created date, which needs a non-null createdAt.
                val formattedAvailableAt = if (time.after(availableAtDate)) {
                    holder.laterInfo.toggleView(false)
                    getStringWithArgs(context, R.string.assignedDate, InteractionDateTimeUtil.formatDate(if (useCreatedAt) pojo.createdAt else pojo.availableAt!!, "fullMonthDateTime"))
                } else {
                    getStringWithArgs(context, R.string.createdDate, InteractionDateTimeUtil.formatDate(pojo.createdAt!!, "fullMonthDateTime"))
                }
                holder.assignedDate.text = formattedAvailableAt.fromHtmlString()
            }
        } else {
            // Non-teacher rows show the student status block and the top divider.
            holder.studentStatus.toggleView(true)
            holder.topDivider.toggleView(true)
        }

        // The root-view tap uses the position captured at bind time; the row tap re-reads it on click.
        holder.itemView.rootView.setOnClickListener {
            // The payload is the Int position from the bind call, so it can differ from the item's
            // current index after rows shift without being bound again.
            closedReportSignal.notify(position)
        }

        // A row tap opens the row through the screen's own callback (the open, closed and upcoming lists each pass theirs).
        holder.itemView.setOnClickListener {
            // adapterPosition follows moves and removals made since bind. NO_POSITION, for example
            // while the row is being removed, makes the tap do nothing instead of indexing items
            // with -1.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onCardClick(items[currentPosition])
            }
        }
    }

    // Passing parent with attachToRoot false gives the row the parent's layout params while
    // leaving RecyclerView to attach the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.assignements_item_layout,
                parent,
                false
            )
        )
    }

    // The count comes straight from the live items list, so a change made to it outside removeItem
    // needs its own notify call.
    override fun getItemCount(): Int {
        return items.size
    }

    // Of these signals, this method fires only closedReportSignal, on root-view taps, with the bound position
    // as the payload.
    val detailsSignal = Signal<Any>()
    val submitSignal = Signal<Any>()
    val deleteSignal = Signal<Any>()
    val editSignal = Signal<Any>()
    val teacherReportSignal = Signal<Any>()
    val availableInWebSignal = Signal<Any>()
    val extendDeadlineSignal = Signal<Any>()
    val closedReportSignal = Signal<Any>()

    /**
     * Drops the assignment from the list, if it is there.
     */
    fun removeItem(item: StudentAssignmentsDataPojo) {
        // indexOf finds the first element equal to item. A result of -1 means the item is absent,
        // and then neither the list nor the RecyclerView changes.
        val position = items.indexOf(item)
        if (position >= 0) {
            items.removeAt(position)
            // Notifying only this index lets RecyclerView animate the single removal and shift
            // later rows, without rebinding the whole list.
            notifyItemRemoved(position)
        }
    }
}
