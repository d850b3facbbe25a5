/*
 * Shows one row per student submission in a teacher's assignment report and forwards taps on a
 * row's view button to onItemClick. The adapter renders from the items list it shares with its
 * caller, and addSubmission appends to that list and notifies the RecyclerView. Each bind rewrites
 * every view it touches, starting from defaults, because view holders are recycled across rows. A
 * row's look comes from the submission's flags and from the assignmentStatus passed in at
 * construction.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal

class TeacherAssignmentReportRecyclerAdapter(
    items: ArrayList<StudentSubmission>,
    cookie: SignedCookie?,
    title: String,
    private val assignmentStatus: String?,
    val onItemClick: (StudentSubmission) -> Unit,
    private val onActionClick: (StudentSubmission) -> Unit
) : RecyclerView.Adapter<TeacherAssignmentReportRecyclerAdapter.AssignmentReportViewHolder>() {

    interface ReportItemViewBind {
    }

    /**
     * Holds the very list passed to the constructor, not a copy, so the caller and addSubmission
     * change the same rows that getItemCount and onBindViewHolder read.
     */
    val items = items

    override fun getItemCount() = items.size

    /**
     * Appends one submission as a new row at the end.
     */
    fun addSubmission(submission: StudentSubmission) {
        items.add(submission)
        // The new row's index is the last one after the add. For example, a list of 3 grows to 4
        // and position 3 is reported as inserted. Earlier positions do not shift.
        notifyItemInserted(items.size - 1)
    }

    val clickSignal = Signal<Any>()

    val editSignal = Signal<Any>()

    val deleteSignal = Signal<Any>()

    inner class AssignmentReportViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ReportItemViewBind {

        val studentAvatar: ImageView = itemView.findViewById(R.id.ifvStudent)
        val studentName: TextView = itemView.findViewById(R.id.tvStudentName)
        val submittedDate: TextView = itemView.findViewById(R.id.tvSubmittedDate)
        val gradeValue: TextView = itemView.findViewById(R.id.tvAssignmentGrade)
        // Captured once, before any bind recolors the grade, so a recycled holder can be reset to
        // the layout's original colors.
        val gradeValueDefaultColors = gradeValue.textColors
        val reportStatus: TextView = itemView.findViewById(R.id.tvReportStatus)

        val submittedDateLabel: TextView = itemView.findViewById(R.id.tvSubmittedOnLabel)
        val gradeLabel: TextView = itemView.findViewById(R.id.tvGradeLabel)
        val viewButton: TextView = itemView.findViewById(R.id.tvView)
        val submissionStatus: TextView = itemView.findViewById(R.id.tvSubmissionStatus)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssignmentReportViewHolder {
        val itemView = ChatComponentHelpers.inflate(
            parent,
            "parent",
            R.layout.teacher_assignment_reports_item_layout,
            parent,
            false
        )

        return AssignmentReportViewHolder(itemView)
    }


    /**
     * Order matters here because later steps overwrite earlier ones. Labels and grade defaults are
     * set first, then the submitted date, then the offline override, then the grade, the
     * submission status and the publication status.
     */
    override fun onBindViewHolder(holder: AssignmentReportViewHolder, position: Int) {
        val model = items[position]

        model.let { submission ->

            val context = holder.itemView.context

            val dateSubmittedText = context.getStringForLocale(R.string.submittedDate)

            holder.submittedDateLabel.text = dateSubmittedText

            val gradeText = context.getStringForLocale(R.string.grade)

            holder.gradeLabel.text = gradeText

            val viewText = context.getStringForLocale(R.string.view)

            holder.viewButton.apply {
                text = viewText
            }

            val notGradedText = context.getStringForLocale(R.string.notGraded)

            // Resets color and text to the "not graded" default, so a recycled row that previously
            // showed a grade does not keep it. The grade is only written again further down when
            // gradeReceived is true.
            holder.gradeValue.apply {
                setTextColor(holder.gradeValueDefaultColors)
                text = notGradedText
            }

            loadUrlIntoView(
                holder.itemView.context,
                submission.profileUrl.toString().resolveNepalAssetUrl(),
                holder.studentAvatar,
                true,
                R.drawable.student
            )

            holder.studentName.text = submission.name

            // A null flag counts as not submitted, as does false.
            val isSubmitted = submission.isSubmitted == true

            holder.submittedDate.apply {
                if (isSubmitted) {
                    setTextColor(holder.itemView.context.resolveColor(R.color.blackAlt))
                    text = InteractionDateTimeUtil.formatDate(
                        submission.submittedAt,
                        "fullDateTime"
                    )
                } else {
                    setTextColor(holder.itemView.context.resolveColor(R.color.grayLightest))
                    text = context.getStringForLocale(R.string.notSubmitted)
                }
            }

            // Runs after the submitted-date block and replaces its text and color. An offline
            // submission therefore shows the offline label even when isSubmitted is also true.
            if (submission.isOfflineSubmission == true) {
                holder.submittedDate.apply {
                    setTextColor(holder.itemView.context.resolveColor(R.color.grayLightest))
                    text = context.getStringForLocale(R.string.submittedOffline)
                }

            }

            // Only an explicit true shows a grade. A false or null gradeReceived leaves the "not
            // graded" default set above.
            if (submission.gradeReceived == true) {
                holder.gradeValue.apply {
                    setTextColor(holder.itemView.context.resolveColor(R.color.blackAlt))
                    text = context.getStringWithArgs(
                        R.string.outOf100Grade,
                        formatNumber(submission.grade)
                    )
                }
            }

            holder.submissionStatus.apply {
                // Branches are tried in order. Any submission, online or offline, shows as
                // submitted. Otherwise an assignment whose status is exactly "Open" shows as
                // pending. Anything else, including a null status, shows as missed. For example,
                // isSubmitted null, isOfflineSubmission false and status "Closed" gives missed.
                when {
                    submission.isSubmitted == true ||
                            submission.isOfflineSubmission == true -> {
                        text = context.getStringForLocale(R.string.sSubmitted)
                        setTextColor(holder.itemView.context.resolveColor(R.color.success))
                        setCompoundDrawablesWithIntrinsicBounds(
                            ResourceUtil.getDrawable(context, R.drawable.ic_session_completed),
                            null,
                            null,
                            null
                        )
                    }

                    assignmentStatus == "Open" -> {
                        text = context.getStringForLocale(R.string.sPending)
                        setTextColor(holder.itemView.context.resolveColor(R.color.orangeText))
                        setCompoundDrawablesWithIntrinsicBounds(
                            ResourceUtil.getDrawable(context, R.drawable.ic_in_progress),
                            null,
                            null,
                            null
                        )
                    }

                    else -> {
                        text = context.getStringForLocale(R.string.sMissed)
                        setTextColor(holder.itemView.context.resolveColor(R.color.danger))
                        setCompoundDrawablesWithIntrinsicBounds(
                            ResourceUtil.getDrawable(context, R.drawable.ic_red_indicator),
                            null,
                            null,
                            null
                        )
                    }
                }
            }

            // Exact string matches decide the label: "Yes" gives published and "UPDATED" gives
            // edited. Any other value, including null, gives unpublished. Edited and unpublished
            // share the same gray color and unpublished icon and differ only in text.
            when (submission.publisionStatus) {
                "Yes" -> {
                    holder.reportStatus.apply {
                        text = context.getStringForLocale(R.string.published)
                        setTextColor(holder.itemView.context.resolveColor(R.color.success))
                        setCompoundDrawablesWithIntrinsicBounds(
                            ResourceUtil.getDrawable(context, R.drawable.ic_published),
                            null,
                            null,
                            null
                        )
                    }
                }

                "UPDATED" -> {
                    holder.reportStatus.apply {
                        text = context.getStringForLocale(R.string.edited)
                        setTextColor(holder.itemView.context.resolveColor(R.color.grayestAlt))
                        setCompoundDrawablesWithIntrinsicBounds(
                            ResourceUtil.getDrawable(context, R.drawable.ic_unpublished),
                            null,
                            null,
                            null
                        )
                    }
                }

                else -> {
                    holder.reportStatus.apply {
                        text = context.getStringForLocale(R.string.unpublished)
                        setTextColor(holder.itemView.context.resolveColor(R.color.grayestAlt))
                        setCompoundDrawablesWithIntrinsicBounds(
                            ResourceUtil.getDrawable(context, R.drawable.ic_unpublished),
                            null,
                            null,
                            null
                        )
                    }
                }
            }

            // The listener is replaced on every bind, so a recycled holder never keeps a previous
            // row's handler.
            holder.viewButton.apply {
                setOnClickListener {
                    // Reads items at the position captured when this row was bound. Appending
                    // through addSubmission does not move that row, so the tap still resolves to
                    // the same submission.
                    this@TeacherAssignmentReportRecyclerAdapter.onItemClick.invoke(items[position])
                }
            }
        }
    }
}
