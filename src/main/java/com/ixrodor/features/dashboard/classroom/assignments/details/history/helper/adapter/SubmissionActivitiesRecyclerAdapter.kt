/*
 * Renders an assignment's submission history as a RecyclerView timeline, one row per
 * SubmissionActivitiesPojo, and lays each row out as a student entry or a teacher entry according
 * to its role string. onCreateViewHolder inflates a single layout whose views ActivitiesViewHolder
 * looks up once. onBindViewHolder then resets the localized labels and shows or hides cards, texts
 * and nested attachment lists for the row's role, service type and data. Attached files go to
 * nested AssignmentsAttachmentsAdapter instances along with the signed cookie of the side that
 * uploaded them. Tapping a student row's report or answers card sends that row's pojo to the
 * owner's callback.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.databinding.AnnouncementAttachmentItemLayoutBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionActivitiesPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsAttachmentsAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isNotEmptyString

/**
 * Items are read by position and never modified here. teacherCookie and studentCookie go to the
 * teacher and student attachment lists respectively, activity is forwarded to those nested
 * adapters, and callback receives the clicked row's pojo.
 */
class SubmissionActivitiesRecyclerAdapter(
    private val items: List<SubmissionActivitiesPojo>,
    private val teacherCookie: SignedCookie,
    private val studentCookie: SignedCookie,
    private val activity: FragmentActivity,
    private val callback: (Any?) -> Unit,
) :
    RecyclerView.Adapter<SubmissionActivitiesRecyclerAdapter.ActivitiesViewHolder>() {
    /**
     * Row count equals the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binding rewrites only what each branch touches, so on a recycled holder any view a branch
     * leaves alone keeps its state from the previous row. The order of the steps below matters
     * because later toggles override earlier ones.
     */
    override fun onBindViewHolder(holder: ActivitiesViewHolder, position: Int) {

        // apply makes the holder's view fields usable unqualified, and with makes this the item's
        // Context, which the string lookups, resolveColor and LinearLayoutManager below take.
        holder.apply {
            val data = items[position]
            with(itemView.context) {
                gradeText.text = getStringForLocale(this, R.string.grade, null)
                teachersRemarksText.text = getStringForLocale(this, R.string.remarks, null)
                // The teacher remarks message gets the no-remarks text on every bind, so the
                // teacher branch only has to overwrite it when remarks exist.
                teachersRemarksMessageText.text = getStringForLocale(this, R.string.noTeacherRemarks, null)
                teachersAttachmentText.text = getStringForLocale(this, R.string.attachments, null)

                submissionText.text = getStringForLocale(this, R.string.submission, null)
                studentRemarksText.text = getStringForLocale(this, R.string.remarks, null)
                studentGradeText.text = getStringForLocale(this, R.string.grade, null)
                // The submitted label is parsed as HTML, so markup in that string renders as
                // styling rather than as raw tags.
                studentSubmittedText.text =
                    getStringForLocale(this, R.string.submitted, null)
                        .fromHtmlString()

                submittedOfflineText.text =
                    getStringForLocale(this, R.string.wasSubmittedOffline, null)

                // Roles are matched as exact, case-sensitive strings; a row with any other role
                // gets only the labels set above and no cards toggled.
                when {
                    data.role == "STUDENT" -> {
                        // The listener passes this row's own pojo to the callback, so the receiver
                        // can tell which submission was tapped.
                        richTextBinding.card.setOnClickListener { callback(data) }

                        richTextBinding.attachmentText.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_external_link, 0, 0, 0
                        )

                        timelineIcon.setImageResource(R.drawable.iv_timeline_student)
                        // Both toggles read the same flag with the views swapped, so exactly one
                        // of the offline and online student cards ends up visible; a null flag
                        // counts as not offline.
                        ViewUtil.toggleView(
                            if (data.isOfflineSubmission == true) offlineSubmissionCard else studentCard,
                            true
                        )
                        ViewUtil.toggleView(
                            if (data.isOfflineSubmission == true) studentCard else offlineSubmissionCard,
                            false
                        )
                        // Headings and their NA placeholders are first switched on as defaults,
                        // and the service-type checks below switch some of them off again.
                        ViewUtil.toggleView(teachersCard, false)
                        ViewUtil.toggleView(submissionText, true)
                        ViewUtil.toggleView(submissionNaText, true)
                        ViewUtil.toggleView(studentRemarksText, true)
                        ViewUtil.toggleView(studentRemarksNaText, true)
                        // EBOOK rows hide the submission heading and its placeholder.
                        if (data.serviceType == "EBOOK") {
                            ViewUtil.toggleView(submissionNaText, false)
                            ViewUtil.toggleView(submissionText, false)
                        }
                        // The report card is only shown once the user flag allows it; otherwise test papers may still show answers
                        if ((data.serviceType == "IVY" || (data.richTextAssignment?.isNotEmpty() == true)) &&
                            UserUtil.isTeacherProfileReady
                        ) {
                            // This branch and TESTPAPER show the same card and differ only in its
                            // label. A TESTPAPER row that also meets the first condition gets the
                            // report label, because the first branch is checked first.
                            ViewUtil.toggleView(richTextBinding.card, true)
                            ViewUtil.toggleView(submissionNaText, false)
                            richTextBinding.attachmentText.text = getStringForLocale(
                                this,
                                R.string.viewReport,
                                null
                            )
                        } else if (data.serviceType == "TESTPAPER") {
                            ViewUtil.toggleView(richTextBinding.card, true)
                            ViewUtil.toggleView(submissionNaText, false)
                            richTextBinding.attachmentText.text = getStringForLocale(
                                this,
                                R.string.viewAnswers,
                                null
                            )
                        } else {
                            // Rows that match neither branch, including IVY or rich-text rows
                            // while the profile flag is false, hide the card.
                            ViewUtil.toggleView(richTextBinding.card, false)
                        }
                        ownerText.text =
                            getStringWithArgs(this, R.string.studentName, data.userName)
                        // The list is shown whenever files is non-empty, even if the link filter
                        // leaves nothing, in which case it renders no items.
                        if (isNotEmptyList(data.files)) {
                            ViewUtil.toggleView(submittedAttachmentsList, true)
                            // A fresh LinearLayoutManager and adapter are created on every bind,
                            // replacing whatever the recycled holder's list held.
                            submittedAttachmentsList.layoutManager =
                                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            // Only attachments that carry a link are listed
                            submittedAttachmentsList.adapter =
                                AssignmentsAttachmentsAdapter(
                                    data.files?.filter { isNotEmptyString(it.link) } ?: emptyList(),
                                    studentCookie,
                                    activity,
                                    false
                                )
                        } else {
                            ViewUtil.toggleView(submittedAttachmentsList, false)
                            // Only the placeholder's text is set here; its visibility comes from
                            // the defaults and overrides above.
                            submissionNaText.text =
                                getStringForLocale(this, R.string.na, null)
                        }

                        // With remarks present the message is shown in blackAlt; otherwise the
                        // placeholder gets the NA text and the message is hidden.
                        if (isNotEmptyString(data.remarks)) {
                            studentRemarksMessageText.setTextColor(
                                resolveColor(
                                    this,
                                    R.color.blackAlt
                                )
                            )
                            studentRemarksMessageText.text = data.remarks
                            ViewUtil.toggleView(studentRemarksMessageText, true)
                        } else {
                            studentRemarksNaText.text =
                                getStringForLocale(this, R.string.na, null)
                            ViewUtil.toggleView(studentRemarksMessageText, false)
                        }
                        // Student rows never show the grade card or grade heading; grades appear
                        // only on teacher rows.
                        ViewUtil.toggleView(studentGradeCard, false)
                        ViewUtil.toggleView(studentGradeText, false)

                        // createdAt is rendered with the "onlyTime" format under the
                        // submitted-time title; when it is empty the time layout is not touched.
                        if (isNotEmptyString(data.createdAt)) {
                            val lastActiveTimeText =
                                getStringForLocale(this, R.string.submittedTime, null)
                            studentGradedTimeTitle.text = lastActiveTimeText

                            val time =
                                InteractionDateTimeUtil.formatDate(data.createdAt, "onlyTime")
                            studentGradedTimeText.text = time
                            ViewUtil.toggleView(studentGradedTimeLayout, true)
                        }

                        // This check runs last so it can override everything above for
                        // COMPETENCYTESTPAPER: the submitted card replaces the headings,
                        // placeholders and time layout, even when createdAt filled the time.
                        if (data.serviceType == "COMPETENCYTESTPAPER") {
                            ViewUtil.toggleView(studentSubmittedCard, true)
                            ViewUtil.toggleView(studentRemarksText, false)
                            ViewUtil.toggleView(studentRemarksNaText, false)
                            ViewUtil.toggleView(submissionNaText, false)
                            ViewUtil.toggleView(studentGradedTimeLayout, false)
                            ViewUtil.toggleView(submissionText, false)
                        }
                    }
                    // Teacher rows hide every student-side card, including the report card, and
                    // show only the teachers card.
                    data.role == "TEACHER" -> {
                        timelineIcon.setImageResource(R.drawable.iv_timeline_teacher)
                        ViewUtil.toggleView(teachersCard, true)
                        ViewUtil.toggleView(studentCard, false)
                        ViewUtil.toggleView(offlineSubmissionCard, false)
                        ViewUtil.toggleView(richTextBinding.card, false)
                        ownerText.text =
                            getStringWithArgs(this, R.string.teacherName, data.userName)
                        // A null gradeReceived counts as not graded. When graded,
                        // formatNumber(marks) is the single argument to the outOf100Grade string;
                        // otherwise the grade card is hidden and the NA text is set.
                        if (data.gradeReceived == true) {
                            ViewUtil.toggleView(gradeCard, true)
                            assignmentGradeText.text =
                                getStringWithArgs(
                                    itemView.context,
                                    R.string.outOf100Grade,
                                    formatNumber(data.marks)
                                )
                        } else {
                            ViewUtil.toggleView(gradeCard, false)
                            gradeNaText.text =
                                getStringForLocale(this, R.string.na, null)
                        }

                        if (isNotEmptyList(data.files)) {
                            ViewUtil.toggleView(teachersAttachmentsList, true)
                            teachersAttachmentsList.layoutManager =
                                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            // Teacher attachments use teacherCookie, unlike the student list
                            // above, so each list gets the cookie for its uploader's files.
                            teachersAttachmentsList.adapter =
                                AssignmentsAttachmentsAdapter(
                                    data.files?.filter { isNotEmptyString(it.link) } ?: emptyList(),
                                    teacherCookie,
                                    activity,
                                    false
                                )
                        } else {
                            teacherAttachmentNaText.text =
                                getStringForLocale(this, R.string.na, null)
                        }

                        // No else branch is needed, because the message already holds the
                        // no-remarks default set at the top of the bind.
                        if (isNotEmptyString(data.remarks)) {
                            teachersRemarksMessageText.setTextColor(
                                resolveColor(
                                    this,
                                    R.color.blackAlt
                                )
                            )
                            teachersRemarksMessageText.text = data.remarks
                        }
                        // Uses the same time formatting as the student side, but under the
                        // graded-time title.
                        if (isNotEmptyString(data.createdAt)) {
                            val lastActiveTimeText =
                                getStringForLocale(itemView.context, R.string.gradedTime, null)
                            teacherGradedTimeTitle.text = lastActiveTimeText

                            val time =
                                InteractionDateTimeUtil.formatDate(data.createdAt, "onlyTime")
                            teacherGradedTimeText.text = time
                            ViewUtil.toggleView(teacherGradedTimeLayout, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * There is only one view type, so every row inflates the same layout. attachToRoot is false
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivitiesViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.submission_activity_items, parent, false)
        return ActivitiesViewHolder(view)
    }

    /**
     * Every row view is looked up once when the holder is created, so binds reuse these references
     * instead of searching the tree again. As an inner class it holds a reference to the adapter
     * instance.
     */
    inner class ActivitiesViewHolder(view: View) : RecyclerView.ViewHolder(view), ActivitiesItemBind {
        val teachersCard = itemView.findViewById<ConstraintLayout>(R.id.cvTeachers)
        val studentCard = itemView.findViewById<ConstraintLayout>(R.id.cvStudent)
        val offlineSubmissionCard = itemView.findViewById<ConstraintLayout>(R.id.cvOfflineSubmission)
        val submittedOfflineText = itemView.findViewById<TextView>(R.id.tvSubmittedOffline)
        val ownerText = itemView.findViewById<TextView>(R.id.tvOwner)
        val gradeCard = itemView.findViewById<MaterialCardView>(R.id.mcGrade)
        val gradeText = itemView.findViewById<TextView>(R.id.tvGrade)
        val assignmentGradeText = itemView.findViewById<TextView>(R.id.tvAssignmentGrade)
        val gradeNaText = itemView.findViewById<TextView>(R.id.tvGradeNA)
        val studentGradeCard = itemView.findViewById<MaterialCardView>(R.id.mcSGrade)
        val studentSubmittedCard = itemView.findViewById<MaterialCardView>(R.id.mcSSubmitted)
        val studentGradeText = itemView.findViewById<TextView>(R.id.tvSGrade)
        val studentSubmittedText = itemView.findViewById<TextView>(R.id.tvAssignmentSSubmitted)
        val studentAssignmentGradeText = itemView.findViewById<TextView>(R.id.tvAssignmentSGrade)
        val studentGradeNaText = itemView.findViewById<TextView>(R.id.tvSGradeNA)
        val submittedAttachmentsList = itemView.findViewById<RecyclerView>(R.id.rvSubmittedAttachments)
        val teachersAttachmentsList = itemView.findViewById<RecyclerView>(R.id.rvTeachersAttachments)
        val studentRemarksMessageText =
            itemView.findViewById<TextView>(R.id.tvStudentRemarksMessage)
        val studentRemarksText = itemView.findViewById<TextView>(R.id.tvStudentRemarks)
        val teachersRemarksMessageText =
            itemView.findViewById<TextView>(R.id.tvTeachersRemarksMessage)
        val teachersRemarksText = itemView.findViewById<TextView>(R.id.tvTeachersRemarks)
        val studentRemarksNaText = itemView.findViewById<TextView>(R.id.tvStudentRemarksNA)
        val submissionNaText = itemView.findViewById<TextView>(R.id.tvSubmissionNA)
        val submissionText = itemView.findViewById<TextView>(R.id.tvSubmission)
        val teacherAttachmentNaText = itemView.findViewById<TextView>(R.id.tvTeacherAttachmentNA)
        val teachersAttachmentText = itemView.findViewById<TextView>(R.id.tvTeachersAttachment)
        val timelineIcon = itemView.findViewById<ImageView>(R.id.ivTimeline)
        /**
         * The rtfItem view is an included layout bound through its generated binding; its card and
         * attachmentText form the report or answers control used on student rows.
         */
        val richTextBinding =
            AnnouncementAttachmentItemLayoutBinding.bind(itemView.findViewById(R.id.rtfItem))

        /**
         * The graded-time title, text and wrapping layout for each side are filled only when
         * createdAt is non-empty.
         */
        val teacherGradedTimeTitle = itemView.findViewById<TextView>(R.id.tvTeacherGradedTimeTitle)
        val teacherGradedTimeText = itemView.findViewById<TextView>(R.id.tvTeacherGradedTime)
        val teacherGradedTimeLayout = itemView.findViewById<LinearLayout>(R.id.llTeacherGradedTime)
        val studentGradedTimeTitle = itemView.findViewById<TextView>(R.id.tvStudentGradedTimeTitle)
        val studentGradedTimeText = itemView.findViewById<TextView>(R.id.tvStudentGradedTime)
        val studentGradedTimeLayout = itemView.findViewById<LinearLayout>(R.id.llStudentGradedTime)

    }

    /**
     * Marker interface with no members; the view holder implements it.
     */
    interface ActivitiesItemBind
}
