/*
 * Shows one student's submission history for an assignment as a list, and opens a matching viewer
 * when an entry is tapped. onCreate reads the assignment data, report, ids and signed cookies from
 * the arguments. onCreateView inflates the layout, creates a SubmissionHistoryPresenter, calls its
 * onResume and asks it to load the history. setSubmissionHistory is the contract's View callback:
 * it fills the header from the student-side pojo when present, otherwise from the teacher-side
 * summary. It then binds the list, whose click handler routes by serviceType to the testpaper,
 * video-report or rich-text screen.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.internal.LinkedTreeMap
import com.ixrodor.components.baseLayout.BaseFragment
import com.ixrodor.databinding.FragmentSubmissionHistoryBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.adapter.SubmissionHistoryRecyclerAdapter
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isNotNullOrEmpty
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.signal.Signal

class SubmissionHistoryFragment : BaseFragment(), SubmissionHistoryContract.View {

    /**
     * Assigned in onCreateView, so every method that touches views only works after that has run.
     */
    private lateinit var binding: FragmentSubmissionHistoryBinding
    /**
     * Can be set through setPresenter, but onCreateView always replaces it with a new
     * SubmissionHistoryPresenter.
     */
    private lateinit var presenter: SubmissionHistoryContract.Presenter

    /**
     * When not null or empty, this takes priority over assignmentSummary for both the header and
     * the ids used by the click handler.
     */
    private var studentSubmissionPojo: StudentSubmissionPojo? =
        null
    private var assignmentSummary: AssignmentSummary? = null
    /**
     * These two cookies come from the arguments and are only forwarded to the rich-text screen.
     * The adapter gets the cookies from the loaded history instead.
     */
    private var submissionSignedCookie: SignedCookie? = null
    private var signedCookie: SignedCookie? = null
    /**
     * The report passed in; the teacher video flow reads its submitted flag and userId, and the
     * rich-text screen receives it unchanged.
     */
    private var studentSubmission: StudentSubmission? = null
    private var assignmentId: String? = null
    private var userId: String? = null

    /**
     * Reads binding.ivBackButton, so the binding must already be inflated when this map is built.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> =
        object : HashMap<String, Signal<*>>() {
            init {
                put(
                    "back",
                    ViewUtil.createClickSignal(binding.ivBackButton)
                )
            }
        }

    /**
     * Queried afresh on every read, not cached.
     */
    override val isNetworkConnected: Boolean
        get() = NetworkUtil.isNetworkConnected(requireContext())

    @SuppressLint("SetTextI18n")
    override fun setHistoryTitle() {
        binding.tvAssignmentHead.text =
            getStringForLocale(requireContext(), R.string.assignmentHistoryTimeline, null)
    }

    override fun showMessageDialog(errorTitle: String?, errorMessage: String?) {
        UserInterfaceUtil.showErrorDialog(
            requireContext(),
            errorTitle,
            errorMessage
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field stays null, and the header is left unset later.
        arguments?.let {
            studentSubmissionPojo = it.getSerializableCompat(
                "ASSIGNMENT",
                StudentSubmissionPojo::class.java
            )
            assignmentSummary = it.getSerializableCompat(
                "ASSIGNMENT_SUMMARY",
                AssignmentSummary::class.java
            )
            studentSubmission =
                it.getSerializableCompat(
                    "REPORT",
                    StudentSubmission::class.java
                )

            // Bundle.getString returns null for a missing key; onCreateView turns a null
            // assignmentId into an empty string.
            assignmentId = it.getString("ASSIGNMENT_ID")
            userId = it.getString("USER_ID")
            submissionSignedCookie =
                it.getSerializableCompat(
                    "SUBMISSION_SIGNED_COOKIE",
                    SignedCookie::class.java
                )

            signedCookie =
                it.getSerializableCompat("SIGNED_COOKIE", SignedCookie::class.java)


        }
    }

    override fun setPresenter(presenter: SubmissionHistoryContract.Presenter) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSubmissionHistoryBinding.inflate(inflater, container, false)

        // The presenter gets its onResume call before the history load is requested, and the load
        // starts as soon as the view is created.
        presenter = SubmissionHistoryPresenter(this)
        presenter.onResume()
        // assignmentId falls back to an empty string, while a null userId is passed on as null.
        presenter.loadSubmissionHistory(assignmentId ?: "", userId)
        return binding.root
    }

    /**
     * The presenter is only assigned in onCreateView, so it is released only if that has run.
     */
    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun setSubmissionHistory(submissionHistoryPojo: SubmissionHistoryPojo) {
        // Hides the loading indicator and reveals the scrolling content once the data has arrived.
        ViewUtil.toggleView(binding.progressBar, false)
        ViewUtil.toggleView(binding.svMain, true)

        // The header uses the student pojo first and the summary only if the pojo is null or
        // empty. If both are missing, the title and date texts keep their layout defaults.
        if (studentSubmissionPojo.isNotNullOrEmpty()) {
            binding.tvAssignmentTitle.text = studentSubmissionPojo?.title
            binding.tvAssignedDate.text =
                getStringWithArgs(
                    requireContext(),
                    R.string.assignedDate,
                    InteractionDateTimeUtil.formatDate(studentSubmissionPojo?.createdAt, "fullMonthDateTime")
                ).fromHtmlString()
            binding.tvDeadline.text =
                getStringWithArgs(
                    requireContext(),
                    R.string.deadline,
                    InteractionDateTimeUtil.formatDate(studentSubmissionPojo?.deadline, "fullMonthDateTime")
                ).fromHtmlString()
        } else if (assignmentSummary.isNotNullOrEmpty()) {

            binding.tvAssignmentTitle.text = assignmentSummary?.title
            binding.tvAssignedDate.text =
                getStringWithArgs(
                    requireContext(),
                    R.string.assignedDate,
                    InteractionDateTimeUtil.formatDate(assignmentSummary?.createdAt, "fullMonthDateTime")
                ).fromHtmlString()
            binding.tvDeadline.text =
                getStringWithArgs(
                    requireContext(),
                    R.string.deadline,
                    InteractionDateTimeUtil.formatDate(assignmentSummary?.deadline, "fullMonthDateTime")
                ).fromHtmlString()
        }

        // A null data list becomes an empty list. Both signed cookies are force-unwrapped, so a
        // history without either one throws NullPointerException here.
        val submissionHistoryRecyclerAdapter = SubmissionHistoryRecyclerAdapter(
            submissionHistoryPojo.data ?: emptyList(),
            submissionHistoryPojo.signedCookie!!,
            submissionHistoryPojo.signedCookieSubmission!!,
            requireActivity()
        ) {
            // Runs for the tapped entry (it). Service data, class id and assignment id come from
            // the student pojo when present, otherwise from the summary.
            val serviceData =
                if (isNullOrEmpty(studentSubmissionPojo)) assignmentSummary?.serviceData else studentSubmissionPojo?.serviceData
            // Gson yields LinkedTreeMap for untyped JSON objects. Anything else gives null, and
            // every later lookup then stringifies to "null".
            val testpaperServiceData = serviceData as? LinkedTreeMap<*, *>
            // In the summary branch, a null classId becomes the text "null", while a null pojo
            // classId stays null and is later stored as "".
            val classID =
                if (isNullOrEmpty(studentSubmissionPojo)) assignmentSummary?.classId.toString() else studentSubmissionPojo?.classId
            val assignmentID = if (isNullOrEmpty(studentSubmissionPojo)) {
                assignmentSummary?.id
            } else studentSubmissionPojo?.id

            // Check testpaper
            if (isNotNullOrEmpty(it.serviceSubmission) && it.serviceType == "TESTPAPER") {

                val testpaperHistory = SubjectHistory()
                // A missing paperId key yields the literal string "null", not null.
                testpaperHistory.paperId =
                    testpaperServiceData?.get("paperId").toString()

                // Inside this branch the type has already been checked, so this is always true.
                val isSelfGrading = it.serviceType == "TESTPAPER"
                // Throws ClassCastException if serviceSubmission is not a LinkedTreeMap.
                val submissionId =
                    (it.serviceSubmission as LinkedTreeMap<*, *>)["paperSubmissionId"].toString()
                val testpaperType = testpaperServiceData?.get("testpaperType").toString()

                val bundle = Bundle()
                bundle.putSerializable("TESTPAPER_HISTORY", testpaperHistory)
                bundle.putBoolean("Self-grading Testpaper", isSelfGrading)
                bundle.putString("CLASS_ID", classID ?: "")
                bundle.putString("ASSIGNMENT_ID", assignmentID?.toString() ?: "")
                if (isNotNullOrEmpty(submissionId)) {
                    bundle.putString("SUBMISSION_ID", submissionId)
                }
                // Only a ready student profile marks the viewer as an attempt.
                if (UserUtil.isStudentProfileReady && isSelfGrading) {
                    bundle.putBoolean("IS_ATTEMPT", true)
                }
                // For a parent profile, the stored CHILD preference tells the viewer which student
                // to show.
                if (UserUtil.isParentProfileReady) {
                    bundle.putString("STUDENT", PreferenceUtil.getString(requireContext(), "CHILD"))
                }
                bundle.putString("TESTPAPER_TYPE", testpaperType)
                findNavController().navigate(
                    R.id.action_submissionHistoryFragment_to_viewTestpaperFragment,
                    bundle
                )
            }
            // Check ivy
            else if (isNotNullOrEmpty(it.serviceSubmission) && it.serviceType == "IVY") {
                // Gson parses JSON numbers in untyped maps as Double, so 12.0 becomes 12. A
                // missing or non-Double value becomes 0.
                val subjectId = (testpaperServiceData?.get("subjectId") as? Double)?.toInt() ?: 0
                val videoID = testpaperServiceData?.get("videoId").toString()
                val interactionID =
                    (it.serviceSubmission as LinkedTreeMap<*, *>)["interactionId"].toString()
                val videoTitle = testpaperServiceData?.get("videoTitle").toString()

                // The student and teacher checks are independent. If both profiles report ready,
                // both blocks run.
                if (UserUtil.isStudentProfileReady) {
                    // Shadows the Int subjectId with its string form, so 12 becomes "12" for the
                    // bundle.
                    val subjectId = subjectId.toString()
                    val userName = UserUtil.userId
                    val bundle = Bundle()
                    bundle.putString("TITLE", videoTitle)
                    bundle.putString("VIDEO_ID", videoID)
                    bundle.putString("INTERACTION_ID", interactionID)
                    bundle.putString("USERNAME", userName.toString())
                    bundle.putString("SUBJECT", subjectId)
                    // Students open the interaction through NavigationUtil with their own user id.
                    NavigationUtil.openPdfView(this@SubmissionHistoryFragment, bundle)
                }
                if (UserUtil.isTeacherProfileReady) {
                    // Teachers take the video and interaction ids from the submission map rather
                    // than from the assignment's service data.
                    val submission = it.serviceSubmission as LinkedTreeMap<*, *>?
                    val videoIDTeacher = submission?.get("videoId").toString()
                    val interactionIDTeacher = submission?.get("interactionId").toString()
                    val bundle = Bundle()
                    bundle.putBoolean("ASSIGNMENT", true)
                    // Only an explicit true counts; a null report or null flag gives false.
                    bundle.putBoolean("SUBMITTED", studentSubmission?.isSubmitted == true)
                    // Likewise, a null offline flag is stored as false.
                    bundle.putBoolean("OFFLINE_SUBMITTED", it.isOfflineSubmission == true)
                    bundle.putString("CLASS_ID", assignmentSummary?.classId.toString())
                    bundle.putString(
                        "TITLE",
                        getStringForLocale(requireContext(), R.string.fullReport, null)
                    )
                    bundle.putString("VIDEO_ID", videoIDTeacher)
                    bundle.putString("INTERACTION_ID", interactionIDTeacher)
                    // USERNAME is the reported student's id, so the teacher sees that student's
                    // interaction.
                    bundle.putString("USERNAME", studentSubmission?.userId.toString())
                    bundle.putString("SUBJECT", assignmentSummary?.subjectId.toString())
                    bundle.putSerializable("STUDENT_SUBMISSION", studentSubmission)
                    bundle.putSerializable("ASSIGNMENT_SUMMARY", assignmentSummary)
                    findNavController().navigate(
                        R.id.action_submissionHistoryFragment_to_report_viewer,
                        bundle
                    )
                }

            }
            // Check rich text
            else if (isNotNullOrEmpty(it.richTextAssignment) && it.serviceType == "NORMAL") {
                // A rich-text entry needs non-empty richTextAssignment and serviceType exactly
                // "NORMAL". The bundle carries the report, both argument cookies and the summary.
                // HIDE is set to true.
                val bundle = Bundle()
                bundle.putSerializable("REPORT", studentSubmission)
                bundle.putSerializable("SIGNED_COOKIE", signedCookie)
                bundle.putSerializable("SUBMISSION_SIGNED_COOKIE", submissionSignedCookie)
                bundle.putString("CLASS_ID", assignmentSummary?.classId.toString())
                bundle.putBoolean("HIDE", true)
                // Unsubmitted work without its own rich text falls back to the assignment's
                val richText =
                    if (isNullOrEmpty(it.richTextAssignment) && studentSubmission?.isSubmitted == false)
                        assignmentSummary?.richTextAssignment
                    else it.richTextAssignment
                bundle.putString("RICH_TEXT", richText)
                bundle.putSerializable("ASSIGNMENT_SUMMARY", assignmentSummary)
                findNavController().navigate(
                    R.id.action_submissionHistoryFragment_to_richTextFormFragment,
                    bundle
                )
            }
        }
        // A fresh vertical layout manager and adapter are installed on every call, replacing any
        // earlier list.
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = submissionHistoryRecyclerAdapter
    }

}
