/*
 * Binds a list of student submissions into recycler rows that show a photo, a name and an optional
 * status line, and passes card taps to the supplied callback. Each view holder finds its views
 * once and keeps a copy of the name's starting layout params. On each bind, the row either
 * restores that copy and shows the status, or re-anchors the name to the image and hides the
 * status. Recycled holders keep the previous row's layout, so every bind sets both the status
 * visibility and the name constraints.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.diagnosticReport.diagnosticReportDetail.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl

/**
 * StudentDiagnosticReportDetailAdapter to manage student-specific diagnostic report details
 */

class StudentDiagnosticReportDetailAdapter(
    private val submissions: List<StudentSubmission>,
    private val onItemClick: (StudentSubmission) -> Unit
) : RecyclerView.Adapter<StudentDiagnosticReportDetailAdapter.StudentDiagnosticReportDetailViewHolder>() {

    /**
     * Marker interface with no members, implemented by the view holder.
     */
    interface StudentDiagnosticReportDetailItemView

    inner class StudentDiagnosticReportDetailViewHolder(val root: View) :
        RecyclerView.ViewHolder(root), StudentDiagnosticReportDetailItemView {
        val studentImage: ImageView = itemView.findViewById(R.id.ivStudent)
        val diagnosticCard: ConstraintLayout = itemView.findViewById(R.id.cvDiagnosticItem)
        val studentName: TextView = itemView.findViewById(R.id.tvStudentName)
        /**
         * A copy of the inflated name params, kept so that a row whose constraints were changed by
         * the no-status branch can be put back when it later shows a status.
         */
        val defaultNameParams = ConstraintLayout.LayoutParams(studentName.layoutParams as ConstraintLayout.LayoutParams)
        val submissionStatus: TextView = itemView.findViewById(R.id.tvStudentSubmission)
        val navigation: ImageView = itemView.findViewById(R.id.ivReportArrow)
    }

    /**
     * The row count comes from the list passed in at construction; the adapter has no method to
     * replace that list.
     */
    override fun getItemCount() = submissions.size

    override fun onBindViewHolder(holder: StudentDiagnosticReportDetailViewHolder, position: Int) {
        with(holder) {
            val submission = submissions[position]
            studentName.text = submission.name
            loadUrlIntoView(
                root.context,
                submission.profileUrl.resolveNepalAssetUrl(),
                studentImage,
                false,
                placeholder = R.drawable.student
            )
            // A null flag counts as false here. For example, offline=true and graded=true gives
            // the two strings joined through chapterSubject. Offline=false and graded=true gives
            // only the graded text. Offline=true with graded null or false gives null, so no
            // status is shown.
            val submissionText: String? = when {
                submission.isOfflineSubmission == true && submission.gradeReceived == true -> {
                    root.context.getStringWithArgs(
                        R.string.chapterSubject,
                        root.context.getStringForLocale(R.string.submittedOffline, null),
                        root.context.getStringForLocale(R.string.oGraded, null)
                    )
                }

                submission.gradeReceived == true -> {
                    root.context.getStringForLocale(R.string.oGraded, null)
                }

                else -> null
            }
            if (submissionText.isNotNullOrEmpty()) {
                submissionStatus.text = submissionText
                // The bind assigns a fresh copy, so the stored defaults are never touched by the
                // other branch, which edits the live params object in place.
                studentName.layoutParams = ConstraintLayout.LayoutParams(defaultNameParams)
                ViewUtil.toggleView(submissionStatus, true)
            } else {
                // Center the name vertically against the student image when there is no status line
                val params = studentName.layoutParams as ConstraintLayout.LayoutParams
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = studentImage.id
                params.startToEnd = studentImage.id
                // Assigning the mutated object back makes the view apply the new constraints;
                // editing the fields alone does not request a new layout.
                studentName.layoutParams = params
                ViewUtil.toggleView(submissionStatus, false)
            }
            // The listener is reset on every bind and captures this position's submission, so a
            // recycled card reports the student it now shows.
            diagnosticCard.setOnClickListener {
                onItemClick(submission)
            }
        }
    }

    /**
     * No view types are used, so every row comes from the same item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StudentDiagnosticReportDetailViewHolder(
        ChatComponentHelpers.inflateLayout(
            parent, "parent", R.layout.student_diagnostic_report_item, parent, false
        )
    )
}
