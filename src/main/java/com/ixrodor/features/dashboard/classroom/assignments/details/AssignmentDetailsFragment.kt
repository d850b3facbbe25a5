/*
 * Shows one assignment and a student's submission for it, as the view half of a contract whose
 * presenter fetches data and calls back into these methods. onCreate reads the assignment, signed
 * cookies, optional notification data and student from the arguments. onCreateView builds the
 * presenter and asks it to load the submission, using the notification's assignment id whenever
 * notification data exists. The presenter's showSubmission call then fills every section and picks
 * the visible buttons by type, availability, status and role. It also stores the submission and
 * the assignment type, which the later navigation and dialog callbacks read. The history bottom
 * sheet binding stays null until showAttachments builds it, so writes to it before then have no
 * effect.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.databinding.FragmentAssignmentDetailBinding
import com.ixrodor.databinding.StudentSubmisionHistoryBottomsheetBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.adapter.SubmissionHistoryRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsAttachmentsAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.ivy.utils.isAbsent
import com.ixrodor.ivy.utils.isPresent
import com.ixrodor.nepal.R
import com.ixrodor.utils.AssignmentStatusUtil
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.stripParagraphsToSpanned
import com.ixrodor.utils.navigateToReportViewer
import com.ixrodor.utils.alertDialog
import com.ixrodor.utils.signal.Signal
import java.util.Calendar

/**
 * Every view write goes through safe calls on binding and bottomSheetBinding, so callbacks that
 * arrive with no view or no sheet leave the screen unchanged instead of failing.
 */
class AssignmentDetailsFragment : Fragment(), AssignmentDetailsContract.View {
    /**
     * Set in onCreateView. Every access is null-safe except the return of onCreateView.
     */
    var binding: FragmentAssignmentDetailBinding? = null
    /**
     * Renames the property's JVM setter so it does not clash with the setPresenter override, which
     * would otherwise have the same JVM name and parameter type.
     */
    @set:JvmName("setPresenterValue")
    var presenter: AssignmentDetailsContract.Presenter? = null
    /**
     * Comes from the arguments and is replaced by showAssignmentDetails. It supplies title, dates,
     * description, availability and type only when no notification data exists.
     */
    private var assignmentData: StudentAssignmentsDataPojo? = null
    /**
     * Set only by showSubmission. Until then, the navigation methods put null assignment ids and
     * submitted data into their bundles.
     */
    var studentSubmission: StudentSubmissionPojo? = null
    /**
     * Built together with bottomSheetBinding in showAttachments, shown by hideSubmissionButton and
     * dismissed by showError or by a history row's callback.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetBinding: StudentSubmisionHistoryBottomsheetBinding? = null
    /**
     * Used for the assignment's own attachment grid and for the history sheet. It is replaced by
     * showCookies.
     */
    private var signedCookie: SignedCookie? = null
    /**
     * Passed to the history adapter and forwarded to the rich-text screen. Submitted attachments
     * in showSubmission use the cookie argument instead.
     */
    private var submissionSignedCookie: SignedCookie? = null
    /**
     * Its presence switches the data source: the assignment id, heading and details then come from
     * the submission rather than assignmentData, and the error and navigation bundles change.
     */
    private var notificationData: UserNotificationDetailPojo? = null
    /**
     * Empty until showSubmission runs. An empty value makes showContinueOnWebNotice fall back to
     * its generic wording.
     */
    private var assignmentType: String = ""
    /**
     * Only its userId is read. When it is null, the toString calls below produce the text "null",
     * not a null value.
     */
    var studentDetail: StudentDetailPojo? = null

    /**
     * Reads the arguments once. If there is no arguments bundle at all, every field keeps its
     * default, and both cookies stay null rather than empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            assignmentData =
                it.getSerializableCompat(
                    "STUDENT_ASSIGNMENT_DATA",
                    StudentAssignmentsDataPojo::class.java,
                )
            // A missing key gives an empty SignedCookie, so the adapters built later receive a
            // non-null cookie.
            signedCookie =
                it.getSerializableCompat(
                    "SIGNED_COOKIE",
                    SignedCookie::class.java,
                )
                    ?: SignedCookie()
            submissionSignedCookie =
                it.getSerializableCompat(
                    "SUBMISSION_SIGNED_COOKIE",
                    SignedCookie::class.java,
                )
                    ?: SignedCookie()
            // Absent when the screen is opened from the assignment list rather than from a
            // notification.
            notificationData =
                it.getSerializableCompat(
                    "NOTIFICATION_DATA",
                    UserNotificationDetailPojo::class.java,
                )

            studentDetail =
                it.getSerializableCompat(
                    "STUDENT",
                    StudentDetailPojo::class.java,
                )
        }
    }

    /**
     * Each new view gets a new presenter, so any presenter passed in earlier through setPresenter
     * is replaced here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            FragmentAssignmentDetailBinding.inflate(inflater, container, false)

        presenter = AssignmentDetailsPresenter(this)
        presenter?.load()
        // Example: with notification data whose assignmentId is "a1", the presenter loads "a1"
        // even if assignmentData holds another id. With neither source set, it loads "".
        presenter?.loadSubmission(
            if (isAbsent(notificationData)) {
                assignmentData?.assignmentId ?: ""
            } else {
                notificationData?.assignmentId ?: ""
            },
        )
        // An empty pojo is substituted so the presenter always receives a non-null assignment.
        presenter?.onAssignmentData(
            assignmentData
                ?: StudentAssignmentsDataPojo(),
        )

        // On the notification path the heading stays blank until showSubmission writes the title
        // taken from the submission.
        binding?.tvAssignmentHead?.text =
            if (isAbsent(notificationData)) {
                assignmentData?.title
            } else {
                ""
            }

        // binding was assigned a few lines above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onPause() {
        // The presenter is torn down on every pause. A fresh one is created only when onCreateView
        // runs again.
        presenter?.onDestroy()
        super.onPause()
    }

    /**
     * Fills the fixed labels with locale-specific strings. Labels that depend on data are written
     * later by showSubmission.
     */
    override fun initialize() {
        binding?.tvYourSubmission?.text = getStringForLocale(context, R.string.yourSubmission, null)
        binding?.tvStatus?.text = getStringForLocale(context, R.string.status, null)
        binding?.tvSubmittedOn?.text = getStringForLocale(context, R.string.submittedDate, null)
        binding?.tvSubmittedOnNA?.text = getStringForLocale(context, R.string.notSubmitted, null)
        binding?.tvRemarksNA?.text = getStringForLocale(context, R.string.noRemarksYet, null)
        binding?.tvSubmission?.text = getStringForLocale(context, R.string.submission, null)
        binding?.tvRemarks?.text = getStringForLocale(context, R.string.remarks, null)
        binding?.btnViewHistory?.text =
            getStringForLocale(
                context,
                R.string.viewHistory,
                null,
            )
        binding?.btnEditSubmission?.text = getStringForLocale(context, R.string.resubmit, null)
        binding?.tvTeachersGrade?.text = getStringForLocale(context, R.string.teachersGrade, null)
        binding?.tvGrade?.text = getStringForLocale(context, R.string.grade, null)
        binding?.tvTeachersRemarks?.text = getStringForLocale(context, R.string.remarks, null)
        binding?.tvTeacherRemarksNA?.text = getStringForLocale(context, R.string.noTeacherRemarks, null)
        binding?.tvTeachersAttachment?.text = getStringForLocale(context, R.string.attachmentsLinks, null)
        // The MCQ hint depends on the stored role: "Student" gets the attempt wording, and any
        // other role, including a missing one, gets the view wording.
        binding?.tvMCQMessage?.text =
            getStringForLocale(
                context,
                if (getRole() ==
                    "Student"
                ) {
                    R.string.clickToAttemptMCQ
                } else {
                    R.string.clickToViewMCQ
                },
                null,
            )
    }

    /**
     * Keeps the new data so later navigation bundles use it, and forwards it to the presenter,
     * substituting an empty pojo for null.
     */
    override fun showAssignmentDetails(pojo: StudentAssignmentsDataPojo?) {
        assignmentData = pojo
        presenter?.onAssignmentData(pojo ?: StudentAssignmentsDataPojo())
    }

    /**
     * Fills the whole screen from one submission. The steps are ordered so that later blocks
     * override earlier visibility: the availability buttons come first, then the competency-paper
     * rule, then the teacher block, then the competency-paper hiding at the end.
     */
    override fun showSubmission(
        pojo: StudentSubmissionPojo,
        cookie: SignedCookie?,
        submissionCookie: SignedCookie?,
    ) {
        studentSubmission = pojo

        // Uses the stored availability if present, otherwise derives it from the deadline
        fun getAssignmentStatus(assignmentDeadline: String): String {
            // Example: with blank availability and a deadline of tomorrow, the result is "Open". A
            // deadline of yesterday, or one equal to the current moment, gives "Closed" because
            // after() is strict.
            return if (isNotNullOrEmpty(assignmentData?.availability)) {
                assignmentData?.availability ?: ""
            } else {
                if (InteractionDateTimeUtil.parseDate(assignmentDeadline)
                    .after(
                        Calendar.getInstance().time,
                    )
                ) {
                    "Open"
                } else {
                    "Closed"
                }
            }
        }

        // Returns the status label, the card background colour and the text colour as one triple
        // for the status card.
        fun getStatusStyle(status: String?, isOpen: Boolean): Triple<String, Int, Int> {
            return AssignmentStatusUtil.getStatusStyle(
                requireContext(),
                status,
                isOpen,
            )
        }

        // The submission date reuses the "not submitted" text view, replacing its placeholder
        // text.
        if (isPresent(pojo.submittedDate)) {
            binding?.tvSubmittedOnNA?.text = InteractionDateTimeUtil.formatDate(pojo.submittedDate, "fullMonthDateTime")
        }

        // The rich-text link is shown only when rich-text content exists. The teacher block below
        // hides it again.
        if (!pojo.rtfContent.isNullOrEmpty()) {
            ViewUtil.toggleView(binding?.rtfItem?.root, true)
            binding?.rtfItem?.tvLink?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_external_link, 0)
            binding?.rtfItem?.tvLink?.text = getStringForLocale(context, R.string.rtfAssignment, null)
        }

        // Runs after the date step, so an offline submission shows the offline label even when a
        // submitted date exists.
        if (pojo.isOfflineSubmitted == true) {
            binding?.tvSubmittedOnNA?.text = getStringForLocale(context, R.string.submittedOffline, null)
        }

        // Only attachments with a URL are kept. Example: three attachments, one without a URL,
        // give two rows. The second filterTo only copies the already filtered list into the
        // ArrayList the adapter takes.
        val submittedLinks = pojo.submissionAttachments?.filter { isPresent(it.url) } ?: emptyList()
        if (isPresent(submittedLinks)) {
            ViewUtil.toggleView(binding?.mcSubmissionRV, true)
            ViewUtil.toggleView(binding?.tvSubmissionNA, false)
            // This text goes to a view that was just hidden, so it shows only if a later step
            // reveals that view.
            binding?.tvSubmissionNA?.text = getStringForLocale(context, R.string.noSubmission, null)
            val recyclerView = binding?.rvSubmittedAttachments
            val linearLayoutManager = LinearLayoutManager(context)
            recyclerView?.layoutManager = linearLayoutManager
            val attachmentsAdapter =
                AssignmentsAttachmentsAdapter(
                    submittedLinks.filterTo(ArrayList()) { isPresent(it.url) },
                    submissionCookie,
                    activity,
                    false,
                )
            recyclerView?.adapter = attachmentsAdapter
        } else {
            // Uses resources.getText here, not the locale helper used elsewhere in this method.
            binding?.tvSubmissionNA?.text = resources.getText(R.string.noSubmission)
        }

        // Teacher attachments are signed with the presenter's cookie argument, while submitted
        // attachments use submissionCookie.
        val teacherLinks = pojo.teacherAttachments?.filter { isPresent(it.url) } ?: emptyList()
        if (isPresent(teacherLinks)) {
            ViewUtil.toggleView(binding?.rvTeachersAttachments, true)
            ViewUtil.toggleView(binding?.tvTeacherAttachmentNA, false)
            val recyclerView = binding?.rvTeachersAttachments
            val linearLayoutManager = LinearLayoutManager(context)
            recyclerView?.layoutManager = linearLayoutManager
            val attachmentsAdapter =
                AssignmentsAttachmentsAdapter(
                    teacherLinks.filterTo(ArrayList()) { isPresent(it.url) },
                    cookie,
                    activity,
                    false,
                )
            recyclerView?.adapter = attachmentsAdapter
        } else {
            binding?.tvTeacherAttachmentNA?.text = resources.getText(R.string.noAttachments)
        }

        // Only an explicit false hides the grade card. A null flag is treated like true and shows
        // the grade.
        if (pojo.isGraded == false) {
            ViewUtil.toggleView(binding?.mcGrade, false)
            binding?.tvGradeNA?.text = getStringForLocale(context, R.string.oNotGraded, null)
        } else {
            // Example: a grade of 85 is passed through formatNumber and into the outOf100Grade
            // template.
            binding?.tvAssignmentGrade?.text = getStringWithArgs(context, R.string.outOf100Grade, formatNumber(pojo.grade))
        }

        // When remarks exist, the placeholder is swapped for the text with paragraph markup
        // stripped into a Spanned value.
        if (isPresent(pojo.remarks)) {
            ViewUtil.toggleView(binding?.tvRemarksMessage, true)
            ViewUtil.toggleView(binding?.tvRemarksNA, false)
            binding?.tvRemarksMessage?.text = stripParagraphsToSpanned(pojo.remarks)
        }

        // The context check skips this step when the fragment is no longer attached.
        if (isPresent(pojo.teacherRemarks) && isNotNullOrEmpty(context)) {
            ViewUtil.toggleView(binding?.tvTeacherRemarksNA, false)
            binding?.tvTeachersRemarksMessage?.text = stripParagraphsToSpanned(pojo.teacherRemarks)
        }

        // The assignment's own attachments appear in a two-column grid signed with the stored
        // cookie field. This is the only adapter created with the last flag set to true.
        val attachments = pojo.attachments ?: emptyList()
        if (isPresent(attachments)) {
            ViewUtil.toggleView(binding?.rvAttachments, true)
            val gridLayoutManager = GridLayoutManager(context, 2)
            binding?.rvAttachments?.layoutManager = gridLayoutManager
            val filteredAttachments = attachments.filterTo(ArrayList()) { isPresent(it.url) }
            val attachmentsAdapter =
                AssignmentsAttachmentsAdapter(
                    filteredAttachments,
                    signedCookie,
                    activity,
                    true,
                )
            binding?.rvAttachments?.adapter = attachmentsAdapter
        }

        val title: String?
        val assignedDate: String?
        val deadline: String?
        val description: String?
        val status: String?
        val availability: String?
        val type: String?
        if (isAbsent(notificationData)) {
            title = assignmentData?.title
            assignedDate = assignmentData?.assignedDate
            deadline = assignmentData?.deadline
            description = assignmentData?.description
            status = pojo.status
            availability = assignmentData?.availability
            type = assignmentData?.type
        } else {
            title = pojo.title
            assignedDate = pojo.assignedDate
            deadline = pojo.deadline
            description = pojo.description
            status = pojo.status
            availability = getAssignmentStatus(pojo.deadline ?: "")
            type = pojo.type
        }

        // Stored for showBtnSubmit and showContinueOnWebNotice, which run outside this method.
        assignmentType = type ?: ""

        // Overwrites the heading set in onCreateView, which fills it in on the notification path.
        binding?.tvAssignmentHead?.text = title
        binding?.tvAssignmentTitle?.text = title
        binding?.tvAssignedDate?.text =
            getStringWithArgs(context, R.string.assignedDate, InteractionDateTimeUtil.formatDate(assignedDate, "fullMonthDateTime"))
        binding?.tvDeadline?.text =
            getStringWithArgs(context, R.string.deadline, InteractionDateTimeUtil.formatDate(deadline, "fullMonthDateTime"))

        binding?.tvAttachmentMessage?.text = stripParagraphsToSpanned(description)
        // The answers sheet's heading: showAnswers runs this again once showAttachments has built the sheet.
        ViewUtil.toggleView(bottomSheetBinding?.llAssignmentInfo, true)
        bottomSheetBinding?.tvAssignmentTitle?.text = title

        bottomSheetBinding?.tvTimelineTitle?.text = getStringForLocale(context, R.string.assignmentHistoryTimeline, null)
        bottomSheetBinding?.tvAssignedDate?.text =
            getStringWithArgs(context, R.string.assignedDate, InteractionDateTimeUtil.formatDate(assignedDate, "fullMonthDateTime"))

        bottomSheetBinding?.tvDeadline?.text =
            getStringWithArgs(context, R.string.deadline, InteractionDateTimeUtil.formatDate(deadline, "fullMonthDateTime"))

        // Each known type sets its label and relabels the shared link item. IVY and EBOOK links
        // are shown only to the "Student" role, while the three test-paper types are shown to
        // everyone. Unknown or null types get the normal label and leave the link item unchanged.
        when (type) {
            "IVY" -> {
                binding?.tvAssignmentType?.text = getStringForLocale(context, R.string.ivy, null)
                ViewUtil.toggleView(binding?.ivyItem?.root, getRole() == "Student")
                binding?.ivyItem?.tvLink?.text = getStringForLocale(context, R.string.ivyAssignmentLink, null)
                // Removes the width cap so long link labels are not clipped.
                binding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
            }

            "EBOOK" -> {
                binding?.tvAssignmentType?.text = getStringForLocale(context, R.string.eBook, null)
                ViewUtil.toggleView(binding?.ivyItem?.root, getRole() == "Student")
                binding?.ivyItem?.tvLink?.text = getStringForLocale(context, R.string.eBookLink, null)
                binding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
            }

            "TESTPAPER" -> {
                binding?.tvAssignmentType?.text = getStringForLocale(context, R.string.selfGrading, null)
                ViewUtil.toggleView(binding?.ivyItem?.root, true)
                // The MCQ hint is revealed only for self-grading test papers.
                ViewUtil.toggleView(binding?.tvMCQMessage, true)
                binding?.ivyItem?.tvLink?.text = getStringForLocale(context, R.string.selfGradingTestPaper, null)
                binding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
            }

            "COMPETENCYTESTPAPER" -> {
                binding?.tvAssignmentType?.text = getStringForLocale(context, R.string.competencyTestpaper, null)
                ViewUtil.toggleView(binding?.ivyItem?.root, true)
                binding?.ivyItem?.tvLink?.text = getStringForLocale(context, R.string.competencyTestPaperLink, null)
                binding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
            }

            "NORMALTESTPAPER" -> {
                binding?.tvAssignmentType?.text = getStringForLocale(context, R.string.testpaper, null)
                ViewUtil.toggleView(binding?.ivyItem?.root, true)
                binding?.ivyItem?.tvLink?.text = getStringForLocale(context, R.string.normalTestPaperLink, null)
                binding?.ivyItem?.tvLink?.maxWidth = Int.MAX_VALUE
            }

            else -> {
                binding?.tvAssignmentType?.text = getStringForLocale(context, R.string.normal, null)
            }
        }

        // Status Triple
        val (statusText, bgColor, textColor) =
            getStatusStyle(
                status,
                availability == "Open",
            )
        binding?.tvSubmissionStatus?.text = statusText
        binding?.mcAssignmentStatus?.setCardBackgroundColor(bgColor)
        binding?.tvSubmissionStatus?.setTextColor(textColor)

        // For open assignments, students get the edit button except on competency papers. A
        // PENDING status relabels it as a first submission and hides the history button, since
        // there is no history yet.
        fun showBtnSubmit() {
            ViewUtil.toggleView(binding?.btnEditSubmission, UserUtil.isStudent && assignmentType != "COMPETENCYTESTPAPER")
            if (status != "PENDING") {
                ViewUtil.toggleView(binding?.btnViewHistory, UserUtil.isStudent)
            } else {
                binding?.btnEditSubmission?.text = getStringForLocale(context, R.string.submitAssignment, null)
                ViewUtil.toggleView(binding?.btnViewHistory, false)
            }
        }

        // For closed assignments, no submit button is shown. Students still get the history button
        // unless the status is MISSED.
        fun hideBtnSubmit() {
            ViewUtil.toggleView(binding?.btnEditSubmission, false)
            if (status != "MISSED") {
                ViewUtil.toggleView(binding?.btnViewHistory, UserUtil.isStudent)
            } else {
                ViewUtil.toggleView(binding?.btnViewHistory, false)
            }
        }

        // Example: a student with availability "Closed" and status "SUBMITTED" ends with the edit
        // button hidden and the history button visible.
        if (availability == "Open") {
            showBtnSubmit()
        } else {
            hideBtnSubmit()
        }

        // Competency Test Paper
        if (type == "COMPETENCYTESTPAPER") {
            ViewUtil.toggleView(
                binding?.ivyItem?.root,
                status != "SUBMITTED" && status != "GRADED" && availability == "Open",
            )
        }

        // Swaps the loader for the content once every section has been filled.
        ViewUtil.toggleView(binding?.progressBar, false)
        ViewUtil.toggleView(binding?.svMain, true)

        val data = pojo.submittedData

        binding?.viewAnswers?.tvLink?.text = getStringForLocale(context, R.string.viewAnswers, null)

        // Checks pojo.type, not the resolved type. The answers link appears when submitted data or
        // a report exists, or when an EBOOK is submitted or graded, and it is visible only to
        // students and teachers.
        if (isPresent(data) || isPresent(pojo.report) ||
            (pojo.type == "EBOOK" && (pojo.status == "SUBMITTED" || pojo.status == "GRADED"))
        ) {
            ViewUtil.toggleView(binding?.viewAnswers?.root, UserUtil.isStudent || UserUtil.isTeacher)
            ViewUtil.toggleView(binding?.tvSubmissionNA, false)
            ViewUtil.toggleView(binding?.tvSubmission, true)
        }
        // Teachers never see the attempt links or the MCQ hint, and the answers link is relabelled
        // by type. Other types keep the "view answers" label set above.
        if (UserUtil.isTeacher) {
            ViewUtil.toggleView(binding?.rtfItem?.root, false)
            ViewUtil.toggleView(binding?.ivyItem?.root, false)
            ViewUtil.toggleView(binding?.tvMCQMessage, false)

            when (pojo.type) {
                "TESTPAPER" -> {
                    binding?.viewAnswers?.tvLink?.text = getStringForLocale(context, R.string.viewAnswers, null)
                }

                "IVY" -> {
                    binding?.viewAnswers?.tvLink?.text = getStringForLocale(context, R.string.viewReport, null)
                }

                "NORMAL" -> {
                    binding?.viewAnswers?.tvLink?.text = getStringForLocale(context, R.string.submission, null)
                }

                else -> {}
            }
        }

        // Runs last, so for competency papers the remarks and submission sections stay hidden
        // whatever earlier steps revealed.
        if (pojo.type == "COMPETENCYTESTPAPER") {
            ViewUtil.toggleView(binding?.mcTeachersRemarks, false)
            ViewUtil.toggleView(binding?.tvRemarksMessage, false)
            ViewUtil.toggleView(binding?.tvRemarks, false)
            ViewUtil.toggleView(binding?.tvRemarksNA, false)
            ViewUtil.toggleView(binding?.tvSubmissionNA, false)
            ViewUtil.toggleView(binding?.tvSubmission, false)
        }
    }

    /**
     * Writes into the sheet built by showAttachments. If that sheet does not exist, the list goes
     * nowhere.
     */
    override fun showSubmissionHistory(pojo: SubmissionHistoryPojo) {
        ViewUtil.toggleView(bottomSheetBinding?.progressBar, false)
        val recyclerView = bottomSheetBinding?.rvSubmissionHistory
        val submissionHistoryRecyclerAdapter =
            SubmissionHistoryRecyclerAdapter(
                pojo.data ?: emptyList(),
                signedCookie ?: SignedCookie(),
                submissionSignedCookie ?: SignedCookie(),
                requireActivity(),
            ) {
                // Tapping a history row's action closes the sheet and opens the full submission
                // history screen.
                bottomSheetDialog?.dismiss()
                showNoAttachments()
            }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = submissionHistoryRecyclerAdapter
    }

    /**
     * The editor gets the submission's assignment id, both cookies and the stored assignment.
     * CLASS_ID is added only on the notification path, and HIDE is true for every non-student.
     */
    override fun showResubmitDialog() {
        val bundle =
            Bundle().apply {
                putString("ASSIGNMENT_ID", studentSubmission?.assignmentId)
                putSerializable("SIGNED_COOKIE", signedCookie)
                putSerializable(
                    "SUBMISSION_SIGNED_COOKIE",
                    submissionSignedCookie,
                )
                putSerializable("ASSIGNMENT_REPORT", assignmentData)
                notificationData?.let { putString("CLASS_ID", it.classId?.toString()) }
                putBoolean("STUDENT_SUBMISSION", true)
                // With no student detail, USER_ID becomes the text "null" rather than being left
                // out.
                putString("USER_ID", studentDetail?.userId.toString())
                putString("USERNAME", studentDetail?.studentName)
                putBoolean("HIDE", !UserUtil.isStudent)
            }

        findNavController().navigate(
            R.id.action_assignmentDetailsFragment_to_richTextFormFragment,
            bundle,
            null,
        )
    }

    override fun showIvyItem(
        videoOverview: VideoOverviewPojo?,
        submission: StudentSubmissionPojo?,
    ) {
        val bundle =
            Bundle().apply {
                putParcelable("VIDEO_POJO", videoOverview)
                putBoolean("ASSIGNMENT", true)
                putSerializable("STUDENT_ASSIGNMENT_DATA", submission)
            }

        // Navigation is posted to the view's queue so it runs after the current callback. Nothing
        // happens if the view is already gone.
        view?.post {
            findNavController().navigate(
                R.id.action_assignmentDetailsFragment_to_ivyPlayerViewFragment,
                bundle,
            )
        }
    }

    /**
     * Like showIvyItem, navigation is posted and skipped when there is no view.
     */
    override fun showEbook(pojo: EbookAssignmentPojo?) {
        val bundle =
            Bundle().apply {
                putBoolean("ASSIGNMENT", true)
                putSerializable("EBOOK_ASSIGNMENT_DATA", pojo)
            }

        view?.post {
            findNavController().navigate(
                R.id.action_assignmentDetailsFragment_to_ebookViewerFragment,
                bundle,
            )
        }
    }

    /**
     * Every call builds a new dialog and binding, replacing the previous ones. Nothing happens
     * without a context, and the non-null assertion relies on that check.
     */
    override fun showAttachments() {
        if (isNotNullOrEmpty(context)) {
            bottomSheetDialog =
                BottomSheetDialog(
                    context!!,
                    R.style.AppBottomSheetDialogTheme,
                )
            val historyBinding = StudentSubmisionHistoryBottomsheetBinding.inflate(LayoutInflater.from(context))
            bottomSheetBinding = historyBinding
            bottomSheetDialog?.setContentView(historyBinding.root)
        }
    }

    /**
     * USER_ID depends on the role: a "Parent" sends the stored child id from getStatus, a teacher
     * sends the student's user id, and a student sends none.
     */
    override fun showNoAttachments() {
        findNavController().navigate(
            R.id.action_assignmentDetailsFragment_to_submissionHistoryFragment,
            Bundle().apply {
                putSerializable("ASSIGNMENT", studentSubmission)
                putString("ASSIGNMENT_ID", studentSubmission?.assignmentId)
                if (getRole() ==
                    "Parent"
                ) {
                    putString(
                        "USER_ID",
                        getStatus(),
                    )
                } else if (UserUtil.isTeacher) {
                    putString(
                        "USER_ID",
                        studentDetail?.userId.toString(),
                    )
                }
            },
            null,
        )
    }

    /**
     * The assignment id comes from the stored submission on the notification path, and from desc
     * otherwise. SUBMISSION_ID is added only when one is given.
     */
    override fun showTestpaper(
        history: SubjectHistory?,
        desc: String?,
        id: String?,
        isTestpaper: Boolean,
        submissionID: String?,
        type: String?,
    ) {
        val bundle =
            Bundle().apply {
                putSerializable("TESTPAPER_HISTORY", history)
                putBoolean("Self-grading Testpaper", isTestpaper)
                putString("CLASS_ID", id)
                putString(
                    "ASSIGNMENT_ID",
                    if (isNotNullOrEmpty(notificationData)) {
                        studentSubmission?.assignmentId
                    } else {
                        desc
                    },
                )
                if (isNotNullOrEmpty(submissionID)) {
                    putString(
                        "SUBMISSION_ID",
                        submissionID,
                    )
                }

                // Only a student opening a self-grading paper is sent in attempt mode. Every other
                // role opens the paper to view it.
                if (getRole() ==
                    "Student" &&
                    isTestpaper
                ) {
                    putBoolean(
                        "IS_ATTEMPT",
                        true,
                    )
                }

                // Parents pass the stored child id so the paper opens for that child.
                if (getRole() ==
                    "Parent"
                ) {
                    putString("STUDENT", getStatus())
                }

                putString("TESTPAPER_TYPE", type)
            }

        findNavController().navigate(
            R.id.action_assignmentDetailsFragment_to_viewTestpaperFragment,
            bundle,
            null,
        )
    }

    override fun isConnected(): Boolean = NetworkUtil.isNetworkAvailable(context)

    /**
     * Shows a dialog saying the feature continues on the web, with no assignment-specific wording.
     */
    override fun showHistory() {
        UserInterfaceUtil.showInfoDialog(
            context,
            getStringForLocale(
                context,
                R.string.featureInWeb,
                null,
            ),
            getStringForLocale(
                context,
                R.string.continueInWebView,
                null,
            ),
            true,
        )
    }

    /**
     * Only relabels the submission heading for a viewer who is not the submitter. No button is
     * hidden here.
     */
    override fun hideSubmitButton() {
        binding?.tvYourSubmission?.text = getStringForLocale(context, R.string.studentSubmission, null)
    }

    /**
     * Closes the history sheet if it is open.
     */
    override fun showError() {
        bottomSheetDialog?.dismiss()
    }

    override fun showResubmitAlertDialog() {
        val alertDialog =
            UserInterfaceUtil.alertDialog(
                context,
                getStringForLocale(context, R.string.confirmResubmit, null),
                getStringForLocale(context, R.string.resubmitMessage, null),
                getStringForLocale(context, R.string.okay_, null),
                ResourceUtil.getColor(context, R.color.primary),
            )
        // On confirmation, the assignment data is re-applied before the assignment's own screen opens.
        alertDialog.show {
            showAssignmentDetails(assignmentData)
            // The listener is built around this fragment and invoked directly with true as the
            // confirmed answer.
            ResubmitAlertAnswerListener(this)(true)
        }
    }

    /**
     * On the notification path, the notification's submission id is copied into the stored
     * assignment data, and class and subject ids are added as text, so a null id becomes "null".
     */
    override fun showUnsupported() {
        val bundle =
            Bundle().apply {
                if (isNotNullOrEmpty(notificationData)) {
                    assignmentData?.submissionId = notificationData?.submissionId
                    putString("CLASS_ID", notificationData?.classId.toString())
                    putString("SUBJECT", notificationData?.subjectId.toString())
                }
                putSerializable("STUDENT_ASSIGNMENT_DATA", studentSubmission)
            }
        findNavController().navigate(
            R.id.action_assignmentDetailFragment_to_submitAssignmentsFragment,
            bundle,
            null,
        )
    }

    /**
     * Names the assignment kind using the type stored by showSubmission. Before that call, or for
     * an unknown type, the literal "This" is inserted instead.
     */
    override fun showContinueOnWebNotice() {
        UserInterfaceUtil.showInfoDialog(
            context,
            getStringForLocale(
                context,
                R.string.featureInWeb,
                null,
            ),
            getStringWithArgs(
                context,
                R.string.submitOnWeb,
                when (assignmentType) {
                    "NORMAL" -> {
                        getStringForLocale(
                            context,
                            R.string.richText,
                            null,
                        )
                    }

                    "IVY" -> {
                        getStringForLocale(
                            context,
                            R.string.ivy,
                            null,
                        )
                    }

                    "EBOOK" -> {
                        getStringForLocale(
                            context,
                            R.string.eBook,
                            null,
                        )
                    }

                    "TESTPAPER" -> {
                        getStringForLocale(
                            context,
                            R.string.selfGrading,
                            null,
                        )
                    }

                    "COMPETENCYTESTPAPER" -> {
                        getStringForLocale(
                            context,
                            R.string.competencyTestpaper,
                            null,
                        )
                    }

                    "NORMALTESTPAPER" -> {
                        getStringForLocale(
                            context,
                            R.string.normalTestpaper,
                            null,
                        )
                    }

                    else -> {
                        "This"
                    }
                },
            ),
            true,
        )
    }

    /**
     * Pops this screen off the back stack. The notification error path uses it to leave the
     * screen.
     */
    override fun hideLoader() {
        findNavController().popBackStack()
    }

    /**
     * Null cookies become empty ones, so the history adapter always receives non-null values.
     */
    override fun showCookies(
        cookie: SignedCookie?,
        submissionCookie: SignedCookie?,
    ) {
        signedCookie = cookie ?: SignedCookie()
        submissionSignedCookie = submissionCookie ?: SignedCookie()
    }

    /**
     * Shows the sheet built by showAttachments. It does nothing if that method has not run.
     */
    override fun hideSubmissionButton() {
        bottomSheetDialog?.show()
    }

    override fun hideDialog() {
        // The cast succeeds only for null or for Gson's untyped map. Any other non-null type
        // throws ClassCastException.
        val data = studentSubmission?.submittedData as LinkedTreeMap<*, *>?

        data?.get("videoId").toString()
        data?.get("interactionId").toString()

        // Opens the full report for the submitted video interaction. A missing key or map makes
        // VIDEO_ID or INTERACTION_ID the text "null".
        findNavController().navigate(
            R.id.action_assignmentDetailsFragment_to_report_viewer,
            Bundle().apply {
                putBoolean(
                    "ASSIGNMENT",
                    true,
                )
                putBoolean(
                    "SUBMITTED",
                    true,
                )
                putBoolean(
                    "OFFLINE_SUBMITTED",
                    studentSubmission?.isOfflineSubmitted == true,
                )
                putString("CLASS_ID", studentSubmission?.classId ?: "")
                putString("TITLE", getStringForLocale(context, R.string.fullReport, null))
                putString(
                    "VIDEO_ID",
                    data?.get("videoId").toString(),
                )
                putString(
                    "INTERACTION_ID",
                    data?.get("interactionId").toString(),
                )
                // The USERNAME key carries the student's user id, matching navigateToIvyReport.
                putString(
                    "USERNAME",
                    studentDetail?.userId.toString(),
                )
                putString(
                    "SUBJECT",
                    studentSubmission?.subject.toString(),
                )
            },
            null,
        )
    }

    /**
     * Hands a report bundle to NavigationUtil. Null user id and subject arrive as the text "null",
     * while null title, video and interaction ids stay null.
     */
    override fun navigateToIvyReport(
        subject: String?,
        videoId: String?,
        interactionId: String?,
        userId: Int?,
        title: String?,
    ) {
        val bundle =
            Bundle().apply {
                putString("TITLE", title)
                putString("VIDEO_ID", videoId)
                putString("INTERACTION_ID", interactionId)
                putString("USERNAME", userId.toString())
                putString("SUBJECT", subject.toString())
            }

        NavigationUtil.navigateToReportViewer(this, bundle)
    }

    /**
     * On the notification path the given title is replaced by the delete-notification template
     * filled with the word for assignment, and the screen then closes. Otherwise the title and
     * message are shown as given.
     */
    override fun showError(
        title: String?,
        message: String?,
    ) {
        if (isNotNullOrEmpty(notificationData)) {
            UserInterfaceUtil.showErrorDialog(
                context,
                fillPlaceholders(
                    getStringForLocale(
                        context,
                        R.string.deleteNotification,
                        null,
                    ),
                    listOf(
                        getStringForLocale(context, R.string.assignment, null),
                    ),
                ),
                message,
            )
            hideLoader()
        } else {
            UserInterfaceUtil.showErrorDialog(context, title, message)
        }
    }

    /**
     * The stored role string is compared against "Student" and "Parent" throughout this class. A
     * missing preference matches neither.
     */
    override fun getRole(): String? = PreferenceUtil.getString(context, "ROLE")

    /**
     * onCreateView replaces this value with a new presenter whenever the view is created.
     */
    override fun setPresenter(presenter: AssignmentDetailsContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * A "Parent" gets the stored CHILD preference. Any other role gets the student's user id as
     * text, which is "null" when there is no student.
     */
    override fun getStatus(): String? =
        if (getRole() ==
            "Parent"
        ) {
            PreferenceUtil.getString(context, "CHILD")
        } else {
            studentDetail?.userId.toString()
        }

    /**
     * Builds the click handlers around this fragment. Their keys are meant to pair with the view
     * names from getClickViews.
     */
    override fun getClickData(): Map<String, Signal<*>?> = AssignmentDetailsClickMap(this)

    /**
     * Each call builds a new map of the clickable views. Entries are null when the binding or a
     * nested item is missing, so a consumer must accept null values.
     */
    fun getClickViews(): HashMap<String, Any?> =
        object : HashMap<String, Any?>() {
            init {
                put("btnEditSubmission", binding?.btnEditSubmission)
                put("btnViewHistory", binding?.btnViewHistory)
                put("ivBackButton", binding?.ivBackButton)
                put("ivyItem", binding?.ivyItem?.root)
                put("rtfItem", binding?.rtfItem?.root)
                put("viewAnswers", binding?.viewAnswers?.root)
                put("tvMCQMessage", binding?.tvMCQMessage)
            }
        }
}
