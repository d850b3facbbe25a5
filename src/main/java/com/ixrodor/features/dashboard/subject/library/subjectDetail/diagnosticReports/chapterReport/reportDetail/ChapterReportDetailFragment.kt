/*
 * Renders a student's chapter diagnostic report screen and acts as the passive view for
 * ChapterReportDetailPresenter, which it creates and starts in onCreateView. The presenter reads
 * preferences and arguments through the exposed properties. It then drives the UI through show,
 * set and navigate calls that toggle the loading bar, the mastery list and the message text on the
 * binding. Input flows back as signals: the back and watch buttons via getClickData,
 * pull-to-refresh via refreshSignal and list taps via the signal returned by setReports. A Boolean
 * under "REPORT" is read from this entry's saved state and handed back to the previous entry on
 * goBack.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentChapterReportDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail.helper.MasteryDetailAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import io.realm.kotlin.ext.toRealmList

class ChapterReportDetailFragment : Fragment(), ChapterReportDetailContract.View {
    /**
     * Most calls use safe access here, but onCreateView and setReports dereference it with !!, so
     * both need the view to exist.
     */
    private var binding: FragmentChapterReportDetailBinding? = null
    private var presenter: ChapterReportDetailContract.Presenter? = null

    // Passed back to the previous screen under "REPORT" when leaving
    private var newReport = false
    /**
     * Parses the stored "CHILD" preference as an Int on every read, so a non-numeric stored value
     * throws NumberFormatException.
     */
    override val childId: Int
        get() = PreferenceUtil.getString(requireContext(), "CHILD").toInt()

    override fun getReportTitle(studentName: String?): String {
        return getStringWithArgs(requireContext(), R.string.reportForX, studentName)
    }

    override fun showNoVideoError(message: String?) {
        UserInterfaceUtil.showToast(
            requireContext(),
            getStringWithArgs(requireContext(), R.string.noVideoError, message),
            true
        )
    }

    override fun showStudentHasNoDiagnostic() {
        showReportMessage(message = getStringForLocale(requireContext(), R.string.studentHasNoDiagnostic))
    }

    /**
     * The first argument fills the name text and the second the nickname text. The third is
     * resolved as an asset URL and loaded into the avatar, passing R.drawable.student. The chip
     * shows only when isLite is true.
     */
    override fun setStudentInfo(
        faculty: String?,
        photo: String?,
        name: String?,
        isLite: Boolean
    ) {
        binding?.tvStudentName?.text = faculty
        binding?.tvStudentNickName?.text = photo
        ViewUtil.toggleView(binding?.chipLite, isLite)
        loadUrlIntoView(
            requireContext(),
            resolveNepalAssetUrl(name.toString()),
            binding?.ifvStudent as ImageView,
            true,
            R.drawable.student
        )
    }

    override fun disableRefresh() {
        binding?.swipeRefreshReportMastery?.isEnabled = false
    }

    override fun navigateToVideo(videoPojo: VideoPojo) {
        val bundle = Bundle()
        // Wraps the video with an empty related list, so the player receives a VideoOverviewPojo
        // under "VIDEO_POJO" that has no related videos.
        val videoOverviewPojo = VideoOverviewPojo().apply {
            video = videoPojo
            relatedVideos = listOf<VideoPojo>().toRealmList()
        }
        bundle.putParcelable("VIDEO_POJO", videoOverviewPojo)
        findNavController().navigate(
            R.id.action_chapterReportDetailFragment_to_ivyPlayerFragment,
            bundle
        )
    }

    /**
     * Shared by the three no-diagnostic messages; it swaps the list out for the message text
     * instead of clearing the adapter.
     */
    private fun showReportMessage(message: String?) {
        binding?.tvNoDiagnosticReport?.text = message
        ViewUtil.toggleView(binding?.rvReportMastery, false)
        ViewUtil.toggleView(binding?.tvNoDiagnosticReport, true)
    }

    override fun showError(title: String?, message: String?) {
        // Skips the dialog while a secondary dialog is already showing, so repeated errors don't
        // stack dialogs.
        if (!UserInterfaceUtil.isSecondaryDialogShowing()) {
            UserInterfaceUtil.showErrorDialog(
                context = requireContext(),
                message = message,
                title = title
            )
        }
    }

    override fun goBack() {
        findNavController().apply {
            // Writes the current newReport value into the previous entry's saved state before
            // popping, under the same key this fragment observes.
            previousBackStackEntry?.savedStateHandle?.set("REPORT", newReport)
            popBackStack()
        }
    }

    override val role: String
        get() = PreferenceUtil.getString(requireContext(), "ROLE")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentChapterReportDetailBinding.inflate(inflater, container, false)
        // onResume is called on the new presenter right here, so its start-up work runs once per
        // view creation, with the binding already inflated.
        presenter = ChapterReportDetailPresenter(this).apply { onResume() }
        // Keeps the latest "REPORT" value handed back to this entry, so goBack can forward it.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("REPORT")
            ?.observe(viewLifecycleOwner) {
                newReport = it
            }
        return binding!!.root
    }

    override val screenArguments: Bundle?
        get() = arguments

    override fun isConnected(): Boolean =
        NetworkUtil.isNetworkAvailable(requireContext())

    override fun initialize() {
        binding?.chipLite?.text = getStringForLocale(requireContext(), R.string.lite)
        binding?.btnWatchVideo?.text =
            getStringForLocale(requireContext(), R.string.watchVideoLesson)
        binding?.tvNoDiagnosticReport?.text =
            getStringForLocale(requireContext(), R.string.studentHasNoDiagnostic)
    }

    /**
     * Each read builds a new Signal and hooks it to the swipe layout, and nothing is cached
     * between reads. If the binding is gone, the signal is returned without a listener.
     */
    override val refreshSignal: Signal<Boolean>
        get() = Signal<Boolean>().apply {
            binding?.swipeRefreshReportMastery?.let { ChatComponentHelpers.setSwipeListener(this, 11, it) }
        }

    override fun stopRefreshing() {
        binding?.swipeRefreshReportMastery?.isRefreshing = false
    }

    /**
     * The progress bar and the list are mutually exclusive. true shows the bar, hides the list and
     * disables the watch button; false reverses all three.
     */
    override fun setLoading(enable: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, enable)
        ViewUtil.toggleView(binding?.rvReportMastery, !enable)
        binding?.btnWatchVideo?.isEnabled = !enable
    }

    override fun showNoDiagnosticReport() {
        showReportMessage(message = getStringForLocale(requireContext(), R.string.studentHasNoDiagnostic))
    }

    override fun showYouHaveNoDiagnostic() {
        showReportMessage(message = getStringForLocale(requireContext(), R.string.youHaveNoDiagnostic))
    }

    override fun setReportListVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.rvReportMastery, visible)
    }

    override fun setReportsTitle(title: String?) {
        binding?.tvChapterReportTitle?.text =
            getStringWithArgs(requireContext(), R.string.reportsForX, title)
    }

    /**
     * Every call installs a new layout manager and adapter, so click signals returned by earlier
     * calls belong to a replaced adapter.
     */
    override fun setReports(reports: List<com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo>): Signal<Any> {
        return binding!!.rvReportMastery.run {
            layoutManager = LinearLayoutManager(requireContext())
            val rvAdapter = MasteryDetailAdapter(reports, false, null)
            adapter = rvAdapter
            rvAdapter.clickSignal
        }
    }

    override fun setPresenter(presenter: ChapterReportDetailContract.Presenter) {
        this.presenter = presenter
    }

    override fun navigateToInteractiveVideo(
        subject: Int?,
        videoId: String?,
        interactionId: String?,
        username: Int?,
        title: String?,
        classId: Int
    ) {
        Bundle().apply {
            putString("TITLE", title)
            putString("VIDEO_ID", videoId)
            putString("INTERACTION_ID", interactionId)
            putString("USERNAME", username.toString())
            putString("SUBJECT", subject.toString())
            // CLASS_ID is added only for positive ids; 0 or a negative id leaves the key absent. A
            // null subject or username becomes the text "null" through toString.
            if (classId > 0) putString("CLASS_ID", classId.toString())
            // Inside apply, this refers to the bundle being built, so the fragment is passed with
            // a qualified this.
            NavigationUtil.openPdfView(this@ChapterReportDetailFragment, this)
        }
    }

    override fun downloadReport(reportId: String, studentFirstName: String?, studentLastName: String) {
        // The file name is the formatted resource with both names, plus ".pdf". The URL comes from
        // buildReportUrl; for example, id "42" gives the resolved "/reports/42" with ".pdf"
        // appended.
        val fileName = getStringWithArgs(requireContext(), R.string.diagnosticReportFileName,
            studentFirstName, studentLastName) + ".pdf"
        DownloadUtil.downloadFile(
            activity,
            buildReportUrl(reportId),
            fileName,
            true
        )
    }

    override fun showEmptyState() {
        ViewUtil.toggleView(binding?.cvProfile, true)
        ViewUtil.toggleView(binding?.btnWatchVideo, false)
        ViewUtil.toggleView(binding?.dividerChapterReportBottom, false)
    }

    /**
     * Both signals are built from the binding, which may be null once the view is gone.
     */
    override fun getClickData(): Map<String, Signal<*>?> =
        hashMapOf(
            Pair("back", ViewUtil.createClickSignal(binding?.ivBackChapterReport)),
            Pair("watchVideo", ViewUtil.createClickSignal(binding?.btnWatchVideo))
        )

    /**
     * Anchors the snackbar to the activity's clMain CoordinatorLayout; with no activity, the
     * anchor passed is null.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }
}
