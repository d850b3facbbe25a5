/*
 * Shows one chapter's report as a list of videos, acting as the view for a ChapterReportPresenter
 * that it creates with itself and starts from onCreateView. The presenter side reaches the
 * screen's arguments, role and report type through the getters here, and gets click signals from
 * setClickListeners, getFilters and observeVideos. Three navigate methods open a report detail
 * screen, each with its own action and bundle. A "REPORT" Boolean is read from this screen's
 * back-stack entry and handed to the previous entry when showLoader pops back.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentChapterReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.helper.ChapterReportAdapter
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class ChapterReportFragment: Fragment(), ChapterReportContract.View {
    private var _binding: FragmentChapterReportBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so most accesses use safe calls; the
     * !! uses assume the view still exists.
     */
    private val binding get() = _binding
    private lateinit var presenter: ChapterReportContract.Presenter
    private lateinit var adapter: ChapterReportAdapter
    /**
     * Holds the last "REPORT" value posted back by a screen opened from here; stays false until
     * one arrives.
     */
    private var newReport: Boolean = false

    override fun initialize() = with(binding){
        this?.chipLite?.text = getStringForLocale(requireContext(), R.string.lite, null)
        this?.tvResultNotFound?.text = getStringForLocale(requireContext(), R.string.resultNotFound, null)
    }

    /**
     * A true value shows the not-found message and hides the list; false does the reverse.
     */
    override fun setProgressVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.tvResultNotFound, visible)
        ViewUtil.toggleView(binding?.rvChapterReport, !visible)
    }

    override fun setClickListeners(): HashMap<String, Signal<Any>?> {
        // Anonymous HashMap subclass whose init block registers the back-button signal under the
        // "back" key.
        return object : HashMap<String, Signal<Any>?>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackChapterReport))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChapterReportBinding.inflate(inflater, container, false)
        presenter = ChapterReportPresenter(this)
        // Runs before the binding is returned, so the views are inflated but not yet attached when
        // the presenter starts.
        presenter.onResume()
        // Remembers whether the report screen opened from here flagged a new report
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("REPORT")
            ?.observe(viewLifecycleOwner) {
                newReport = it
            }
        // The binding was assigned a few lines above, so the !! holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun showChapterInfo(title: String?, subtitle: String?, profilePic: String?, chapterProgress: Boolean): Unit = with(binding){
        this?.tvStudentName?.text = title
        this?.tvStudentNickName?.text = subtitle
        ViewUtil.toggleView(this?.chipLite, chapterProgress)
        this?.ifvStudent?.let { loadUrlIntoView(requireContext(), profilePic.toString().resolveNepalAssetUrl(), it, true, R.drawable.student, 16) }
    }

    override fun playVideo(video: VideoPojo) {
        val bundle = Bundle().apply {
            putParcelable("VIDEO", video)
        }
        findNavController().navigate(R.id.action_report_to_reportDetail,bundle)
    }

    override fun showTitle(title: String?) {
        binding?.tvChapterReportTitle?.text = getStringWithArgs(requireContext(), R.string.reportsForX, title)
    }

    override fun showSubtitle(subtitle: String?) {
        binding?.tvChapterReportTitle?.text = subtitle
    }

    override fun getReportType(): Int {
        // Throws NumberFormatException if the stored "CHILD" value is not an integer string.
        return PreferenceUtil.getString(requireContext(), "CHILD").toInt()
    }

    override fun getBundle(): Bundle? {
        return arguments
    }

    override fun getRole(): String {
        return PreferenceUtil.getString(requireContext(), "ROLE")
    }

    override fun showVideoRating(video: VideoPojo, classId: Int?) {
        val bundle = Bundle().apply {
            putParcelable("VIDEO", video)
            // A missing class id is stored as 0, so the receiver cannot tell it apart from a real
            // id of 0.
            putInt("CLASS_ID", classId ?: 0)
            putBoolean("PARENT", true)
        }
        findNavController().navigate(R.id.action_parent_report_to_report_detail,bundle)
    }

    override fun showVideoForStudent(video: VideoPojo, student: StudentDetailPojo?) {
        val bundle = Bundle().apply {
            putParcelable("VIDEO", video)
            putParcelable("STUDENT", student)
        }
        findNavController().navigate(R.id.action_teacher_report_to_report_detail,bundle)
    }

    override fun getFilters(): HashMap<String, Signal<Any>?> {
        // Returns a new map holding the search view's filter signals, so changes to it do not
        // alter the search view's own map.
        return HashMap(binding!!.searchVideos.getClickListeners())
    }

    override fun onRetry() {
        ViewUtil.toggleView(binding?.cvProfile, true)
    }

    /**
     * Each call replaces the layout manager and adapter, so only the most recent adapter's click
     * signal delivers taps.
     */
    override fun observeVideos(videos: List<VideoPojo>?): Signal<VideoPojo>? {
        binding!!.rvChapterReport.layoutManager = LinearLayoutManager(requireContext())
        // A null list passes the cast, but a non-null List that is not an ArrayList throws
        // ClassCastException.
        adapter = ChapterReportAdapter(videos as ArrayList<VideoPojo>?)
        binding!!.rvChapterReport.adapter = adapter
        return adapter.clickSignal
    }

    override fun showError(error: String?, type: String?) {
        // Skips the dialog while another secondary dialog is already on screen.
        if(!UserInterfaceUtil.isSecondaryDialogShowing())
            UserInterfaceUtil.showErrorDialog(requireContext(), error, type)
    }

    override fun showLoader() {
        // Stores the flag on the previous entry before popping, so that screen can read it once it
        // is shown again; calling this closes the current screen.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("REPORT", newReport)
        findNavController().popBackStack()
    }

    override fun setPresenter(presenter: ChapterReportContract.Presenter) {
        this.presenter = presenter
    }
}
