/*
 * Shows a student's diagnostic report with IvyReportCompose. onCreateView reads the navigation
 * arguments and picks the source: a no-report message for assignments without an online
 * submission, a competency report fetch, a report object passed in directly, or an Ivy report
 * fetch. Each successful source ends in displayReport, which also sets up the grade button through
 * setupViews and opens PDF links in a full-screen dialog after downloading them. The binding is
 * shared by all these callbacks; it is cleared in onDestroyView, and every view access goes
 * through a safe call.
 */
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package com.ixrodor.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.ixrodor.base.listener.Dialog
import com.ixrodor.chatroom.extensions.getStringX
import com.ixrodor.components.compose.IvyReportCompose
import com.ixrodor.databinding.FragmentMstWebViewBinding
import com.ixrodor.features.dashboard.subject.ivy.report.helper.IvyReportDetailPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.ivy.utils.IvyResourceDownloader
import com.ixrodor.nepal.R
import com.ixrodor.utils.CompetencyReportHelper
import com.ixrodor.utils.IvyReportHelper
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.toIntOrZero

class MstPdfViewerFragment : Fragment(), Dialog.NetworkError, Dialog.Status.Error {

    /**
     * Set in onCreateView and nulled in onDestroyView, so fetch callbacks that land after the view
     * is gone skip their view updates.
     */
    private var binding: FragmentMstWebViewBinding? = null
    /**
     * Filled from the SUBMITTED argument in onCreateView before setupViews reads it, so it picks
     * the "edit" label over the "add" label for the grade button.
     */
    var submitted = false

    /**
     * The report container is shown when the flag is true and hidden otherwise; the progress bar
     * is hidden in both cases.
     */
    private fun setLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.mstPdfViewer, isLoading)
        ViewUtil.toggleView(binding?.progressBar, false)
    }

    private fun setupViews() {
        binding?.btnEditGrade?.text =
            if (submitted) requireContext().getStringX(R.string.editGradeRemarks, null)
            else requireContext().getStringX(R.string.addGradeRemarks, null)
        val isFromAssignment = arguments?.getBoolean("ASSIGNMENT") ?: false
        val isFromCompTestPaper =
            arguments?.getBoolean("COMPETENCYTESTPAPER") ?: false
        // The grade row appears only for assignment reports that are not competency test papers.
        ViewUtil.toggleView(
            binding?.llEditGrade,
            isFromAssignment && !isFromCompTestPaper
        )
        binding?.btnEditGrade?.setOnClickListener {
            openTeacherRemarks()
        }
    }

    /**
     * Forwards the assignment summary and student submission it was opened with to the teacher
     * remarks screen; a missing entry is forwarded as null.
     */
    fun openTeacherRemarks() {
        val bundle =
            Bundle().apply {
                putSerializable(
                    "ASSIGNMENT_SUMMARY",
                    arguments?.getSerializableCompat(
                        "ASSIGNMENT_SUMMARY",
                        AssignmentSummary::class.java
                    )
                )
                putSerializable(
                    "STUDENT_SUBMISSION",
                    arguments?.getSerializableCompat(
                        "STUDENT_SUBMISSION",
                        StudentSubmission::class.java
                    )
                )
            }
        findNavController().navigate(
            R.id.action_webViewFragment_to_teacherRemarksFragment,
            bundle
        )
    }

    private fun displayReport(pojo: IvyReportDetailPojo) {
        setLoading(true)
        setupViews()
        // A pdfUrl of null from the report composable is ignored; otherwise the file is fetched
        // through IvyResourceDownloader, and both the URL and the returned path go to the dialog.
        binding?.mstPdfViewer?.setContent {
            IvyReportCompose(
                requireContext(),
                reportDetail = pojo
            ) { pdfUrl ->
                pdfUrl?.also {
                    val filePath = IvyResourceDownloader.download(requireContext(), "", it)
                    FullScreenDialog(
                        it,
                        filePath
                    ).show(parentFragmentManager, "DIALOG")
                }
            }
        }
    }

    /**
     * Also used as the fetch retry callback; it returns early when the fragment is detached and
     * has no context.
     */
    override fun onRetry() {
        val context = context ?: return
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context, activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showError(message: String?, description: String?) {
        val context = context ?: return
        UserInterfaceUtil.showErrorDialog(context, message, description)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMstWebViewBinding.inflate(inflater, container, false)
        val title = arguments?.getString("TITLE")
        val videoId = arguments?.getString("VIDEO_ID")
        val interactionId = arguments?.getString("INTERACTION_ID")
        val subjectCode = arguments?.getString("SUBJECT")
        // This stays null only when USERNAME or the arguments are absent; the Ivy fetch then falls
        // back to DEFAULT_VALUE (0).
        val studentId = arguments?.getString("USERNAME")?.toIntOrZero()
        val classId = arguments?.getString("CLASS_ID")
        val tvReport = arguments?.getSerializableCompat<com.ixrodor.ivy.ivyQuiz.helper.IvyReportDetailPojo>("IVY_DIAGNOSTIC_REPORT")
        submitted = arguments?.getBoolean("SUBMITTED") ?: false
        val isFromCompTestPaper =
            arguments?.getBoolean("COMPETENCYTESTPAPER") ?: false
        val isFromAssignment = arguments?.getBoolean("ASSIGNMENT")
        val isOfflineSubmitted =
            arguments?.getBoolean("OFFLINE_SUBMITTED")
        // Assignment reports exist only once the assignment was submitted online
        if (isFromAssignment != false && (isOfflineSubmitted != false || !submitted)) {
            setupViews()
            binding?.tvWebViewTitle?.text =
                requireContext().getStringX(R.string.studentsDiagnosticReport, null)
            setLoading(false)
            binding?.tvNoReport?.text = if (isOfflineSubmitted == true)
                requireContext().getStringX(R.string.noReportForOfflineSumbission, null)
            else requireContext().getStringX(R.string.reportNotAvailableBecauseNotSubmitted, null)
            ViewUtil.toggleView(binding?.llNoReportAvailable, true)
        } else if (isFromCompTestPaper) {
            val classId =
                arguments?.getString("CLASS_ID")
            val assignmentId =
                arguments?.getString("ASSIGNMENT_ID")
            val userName =
                arguments?.getString("USERNAME")
            binding?.tvWebViewTitle?.text =
                requireContext().getStringX(R.string.studentsDiagnosticReport, null)
            // Unlike the Ivy fetch, missing IDs become empty strings here, and USERNAME is passed
            // as text rather than converted to a number.
            CompetencyReportHelper.fetchCompetencyReport(
                classCode = classId.orEmpty(),
                assignmentId = assignmentId.orEmpty(),
                studentId = userName.orEmpty(),
                isConnected = NetworkUtil.isConnected(requireContext()),
                callback = ::displayReport,
                retryCallback = {
                    ViewUtil.toggleView(binding?.progressBar, false)
                    onRetry()
                },
                errorCallback = {
                    ViewUtil.toggleView(binding?.progressBar, false)
                    showError(it, null)
                }
            )
        } else if (tvReport != null) {
            // The report arrives as a different class, so it is serialized to JSON and parsed into
            // the dashboard IvyReportDetailPojo. Fields carry over only where their JSON names
            // match.
            displayReport(Gson().run { fromJson(toJson(tvReport), IvyReportDetailPojo::class.java) })
        } else {
            binding?.tvWebViewTitle?.text = title
            IvyReportHelper.fetchIvyReport(
                subjectCode = subjectCode.toString(),
                videoId = videoId.toString(),
                interactionId = interactionId.toString(),
                studentId =
                studentId ?: DEFAULT_VALUE,
                classId = classId,
                role = PreferenceUtil.getString(requireContext(), "ROLE"),
                isConnected = NetworkUtil.isConnected(requireContext()),
                callback = ::displayReport,
                retryCallback = {
                    ViewUtil.toggleView(binding?.progressBar, false)
                    onRetry()
                },
                errorCallback = {
                    ViewUtil.toggleView(binding?.progressBar, false)
                    showError(it, null)
                }
            )
        }
        binding?.ivWebViewBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        return binding?.root
    }

    /**
     * Dropping the binding here keeps the destroyed view hierarchy from being held by pending
     * callbacks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
