/*
 * A fragment shows mastery reports for the video playing in its parent IvyPlayerFragment. It
 * builds its own IvyReportPresenter when the view is inflated and starts it at once. It then
 * serves that presenter as the view: it swaps between the report list, a no-report message and a
 * progress bar, and navigates to the submit or player screens. The presenter gets events back
 * through signals for reload on network change, pull-to-refresh and list clicks. Video state,
 * fullscreen, back events and assignment data all come from the parent, so this fragment only
 * works nested inside IvyPlayerFragment.
 */
package com.ixrodor.features.dashboard.subject.ivy.report

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentIvyReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.chatroom.ScreenEventConsumer
import com.ixrodor.features.dashboard.classroom.assignments.SignalRefreshListener
import com.ixrodor.features.dashboard.classroom.assignments.details.helper.StudentSubmissionPojo
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerFragment
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail.helper.MasteryDetailAdapter
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.nepal.R
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RxBus

/**
 * assignmentMode is fixed at construction and picks the message texts, the title layout and the
 * adapter mode.
 */
class IvyReportFragment(val assignmentMode: Boolean) : Fragment(), IvyReportContract.View {

    /**
     * The setter is renamed because the property's default JVM setter would clash with the
     * interface's setPresenter(Presenter) override.
     */
    @set:JvmName("setPresenterValue")
    lateinit var presenter: IvyReportContract.Presenter
    lateinit var binding: FragmentIvyReportBinding
    /**
     * The getter is renamed so it does not share a JVM signature with the getReloadSignal()
     * override below.
     */
    @get:JvmName("reloadSignalValue")
    val reloadSignal = Signal<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned before the presenter starts, so any view method reached from
        // onResume finds the lateinit set instead of throwing.
        binding = FragmentIvyReportBinding.inflate(inflater, container, false)
        presenter = IvyReportPresenter(this)
        presenter.onResume()
        return binding.root
    }


    /**
     * Requires the parent to be an IvyPlayerFragment; any other parent, or none, makes the cast
     * throw.
     */
    override fun showPlayerContent() {
        (parentFragment as IvyPlayerFragment).setFullscreen(true)
    }

    override fun getReportTitle(name: String?): String {
        return getStringWithArgs(requireContext(), R.string.reportForX, name)
    }

    override fun onRetry() {
        // The snackbar is anchored on the activity's clMain; when the fragment has no activity,
        // null is passed.
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showGenericError() {
        UserInterfaceUtil.showToast(
            requireContext(),
            getStringForLocale(requireContext(), R.string.somethingWentWrong, null),
            true
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxBus.subscribe(
            "SUSPICIOUS_ACTIVITY",
            ScreenEventConsumer(this)
        )
    }

    /**
     * Holds a single entry, and its key must match the one the presenter looks up to react to the
     * quiz button.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return hashMapOf(
            Pair("openEndOfLessonQuiz", ViewUtil.createClickSignal(binding.btnTakeEndOfLesson))
        )
    }

    override fun showNetworkError() {
        UserInterfaceUtil.showToast(
            requireContext(),
            getStringForLocale(requireContext(), R.string.network_error_body, null),
            true
        )
    }

    override fun getReloadSignal(): Signal<Boolean> {
        return reloadSignal
    }

    /**
     * The message depends on the mode. Both the enabled and the disabled quiz button get the same
     * label. Only assignment mode left-aligns the message and fills the title with subjectName.
     */
    override fun showNoReports(subjectName: String?) {
        binding.tvNoReports.text = getStringForLocale(
            requireContext(),

            if (assignmentMode) {
                R.string.noDiagnosticReportAssignment
            } else {
                R.string.noDiagnosticsReport
            },
            null
        )
        binding.btnTakeEndOfLesson.text = getStringForLocale(
            requireContext(),
            R.string.takeEndOfLessonQuiz,
            null
        )
        binding.btnDisabledTakeEndOfLesson.text = getStringForLocale(
            requireContext(),
            R.string.takeEndOfLessonQuiz,
            null
        )

        if (assignmentMode) {
            binding.tvNoReports.gravity = Gravity.START
            binding.tvReportTitle.text = getStringWithArgs(
                requireContext(), R.string.diagnosticReportForX, subjectName
            )
        }
    }

    override fun showMasteryReports(
        reports: List<com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo?>,
        submission: StudentSubmissionPojo?
    ): Signal<Any> {
        // Null entries are dropped first, so the adapter rows count only real reports. For
        // example, [a, null, b] gives two rows.
        val reportAdapter = MasteryDetailAdapter(
            reports.filterNotNull(), assignmentMode, submission
        )
        // In assignment mode the message view is reused as a prompt above the list, so it stays
        // visible alongside it.
        if (assignmentMode) {
            binding.tvNoReports.text =
                getStringForLocale(requireContext(), R.string.chooseTheReportForAssignment, null)
            ViewUtil.toggleView(binding.tvNoReports, true)
            ViewUtil.toggleView(binding.tvReportTitle, true)
        }
        ViewUtil.toggleView(binding.rvReportMastery, true)
        binding.rvReportMastery.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = reportAdapter
        }
        return reportAdapter.clickSignal
    }

    override fun setPresenter(presenter: IvyReportContract.Presenter) {
        this.presenter = presenter
    }

    override fun openSubmitAssignment(assignmentId: String?, videoId: String?, interactionId: String?) {
        val bundle = Bundle().apply {
            putString("ASSIGNMENT_ID", assignmentId)
            putString("VIDEO_ID", videoId)
            putString("INTERACTION_ID", interactionId)
        }
        // The action id starts from the player destination, so this works only while that
        // destination is current in the nav graph.
        findNavController().navigate(
            R.id.action_ivyPlayerFragment_to_submitAssignmentsFragment,
            bundle
        )
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }

    override fun getVideoSignal(): Signal<Boolean> {
        // A parent of another type still throws. With no parent, a fresh Signal is returned that
        // nothing here ever emits on.
        return (parentFragment as IvyPlayerFragment?)?.networkStatusSignal ?: Signal()
    }

    override fun isVideoPlaying(): Boolean {
        return (parentFragment as IvyPlayerFragment).videoReady
    }

    override fun openVideoPlayer(
        subject: Int?,
        videoId: String?,
        interactionId: String?,
        subjectId: Int?,
        title: String?
    ) {
        val bundle = Bundle().apply {
            putString("TITLE", title)
            putString("VIDEO_ID", videoId)
            putString("INTERACTION_ID", interactionId)
            // Both ids are stored as strings, subjectId under USERNAME and subject under SUBJECT;
            // a null Int becomes the text "null".
            putString("USERNAME", subjectId.toString())
            putString("SUBJECT", subject.toString())
        }
        NavigationUtil.openPdfView(this, bundle)
    }

    override fun isAssignmentMode(): Boolean {
        return assignmentMode
    }

    override fun getRefreshSignal(): Signal<Any> {
        // Each call makes a new Signal and replaces the refresh listener, so only the most
        // recently returned signal receives pull events.
        return Signal<Any>().also {
            binding.slIvyReport.setOnRefreshListener(SignalRefreshListener(it, 0))
        }
    }

    override fun hideLoading() {
        // The work is posted to the main looper so callers on other threads can use it; the
        // spinner stops on the next loop pass, not during this call.
        Handler(Looper.getMainLooper()).post {
            onRefresh()
        }
    }

    override fun setListLoading(loading: Boolean) {
        Handler(Looper.getMainLooper()).post {
            binding.progressBar.isVisible = loading
        }
    }

    fun onRefresh() {
        binding.slIvyReport.isRefreshing = false
    }

    override fun getVideo(): VideoPojo {
        return (parentFragment as IvyPlayerFragment).video
    }

    override fun setContentVisible(visible: Boolean) {
        // The message and the list are always set to opposite states.
        ViewUtil.toggleView(binding.tvNoReports, !visible)
        ViewUtil.toggleView(binding.rvReportMastery, visible)
    }

    override fun setNetworkChangeSubscription() {
        // Each network change launches a Main-dispatcher coroutine, so subscribers to reloadSignal
        // receive the value on the main thread.
        com.ixrodor.ivy.utils.NetworkUtil.subscribeToNetworkChange(requireContext()) {
            (CoroutineScope(Dispatchers.Main)
                .launch {
                    reloadSignal.emit(it)
                }
                    )
        }
    }

    override fun getSubmissionData(): StudentSubmissionPojo? {
        // Reads the submission from the parent's arguments under STUDENT_ASSIGNMENT_DATA; if the
        // parent has no arguments, the result is null.
        return (parentFragment as IvyPlayerFragment).arguments?.let {
            it.getSerializableCompat(
                "STUDENT_ASSIGNMENT_DATA",
                StudentSubmissionPojo::class.java
            )
        }
    }

    override fun showQuizButton() {
        ViewUtil.toggleView(binding.btnTakeEndOfLesson, true)
    }

    override fun setReportVisible(visible: Boolean) {
        // visible drives the progress bar. Passing false also hides the message and title, while
        // passing true leaves them as they were.
        ViewUtil.toggleView(binding.progressBar, visible)
        if (!visible) {
            ViewUtil.toggleView(binding.tvNoReports, false)
            ViewUtil.toggleView(binding.tvReportTitle, false)
        }
    }

    override fun getBackSignal(): Signal<Any> {
        // Back events are taken from the parent's pageLoadSignal rather than created here.
        return (parentFragment as IvyPlayerFragment).pageLoadSignal
    }
}
