/*
 * Draws the student report detail screen and passes user actions back to the presenter.
 * onCreateView inflates and binds the layout, then builds and starts the presenter, whose init
 * registers itself here through setPresenter. Methods that use binding must only run after that
 * bind. This holds because start is called inside onCreateView after it. The presenter reads the
 * arguments, asks for either the student list or the empty message, and listens to click signals
 * from the adapter and the back icon.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.ivyReportDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.R
import com.ixrodor.databinding.FragmentIvyReportDetailBinding
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.extensions.getStringResource
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail.getReportDownloadUrl
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.ivyReportDetail.helper.IvyReportDetailAdapter
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class IvyReportDetailFragment: Fragment(), IvyReportDetailContract.View {

    private lateinit var presenter: IvyReportDetailContract.Presenter

    override fun setPresenter(presenter: IvyReportDetailContract.Presenter) { this.presenter = presenter }
    /**
     * Builds a new layout manager and adapter on each call, so a second call replaces the list and
     * the signal handed out before. The returned signal is the adapter's own click signal.
     */
    override fun showStudents(list: List<*>, downloadValue: Boolean): Signal {
        binding.rvMasteryList.layoutManager = LinearLayoutManager(requireContext())
        val adapter = IvyReportDetailAdapter(list, downloadValue)
        binding.rvMasteryList.adapter = adapter
        return adapter.clickSignal
    }
    override fun getStudentLabel(studentName: String?) =getFormattedString(requireContext(), R.string.studentLabel, studentName)
    /**
     * Creates a new map and a new click signal for the back icon on every call. The presenter
     * looks up the "back" key.
     */
    override fun setClickListeners() = object : HashMap<String, Signal>() {
        init {
            put("back", ViewUtil.clickSignal(binding.ivBack))
        }
    }

    override fun getArgs(): Bundle? {
        return arguments
    }

    override fun setTitle(title: String?) {
        // The title is placed into a formatted string resource rather than shown as it is.
        binding.tvTitle.text = getFormattedString(requireContext(), R.string.portfolio_links_title, title)
    }

    /**
     * Hides the list and shows the empty icon and a message with the title filled in. Nothing in
     * this class makes the list visible again.
     */
    override fun showEmptyMessage(title: String?) {
        ViewUtil.setVisible(binding.rvMasteryList, false)
        ViewUtil.setVisible(binding.tvMessage, true)
        ViewUtil.setVisible(binding.ivEmpty, true)
        binding.tvMessage.text = getFormattedString(requireContext(), R.string.your_x_has_no_students, title)
    }

    override fun downloadReport(fileName: String, title: String?) {
        // getReportDownloadUrl turns the file name into a download address. The saved file is
        // named after the title plus ".pdf", so a null title gives "null.pdf".
        DownloadUtil.downloadFile(requireActivity(), getReportDownloadUrl(fileName), "$title.pdf")
    }

    override fun navigateToVideo(
        subjectId: Int?,
        videoId: String?,
        interactionId: String?,
        userId: Int?,
        title: String?
    ) {
        // Both ids are passed as strings, and Kotlin's toString on a null value yields the text
        // "null".
        val bundle = bundleOf("TITLE" to title, "VIDEO_ID" to videoId, "INTERACTION_ID" to interactionId, "USERNAME" to userId.toString(), "SUBJECT" to subjectId.toString())
        NavigationUtil.openVideoPlayer(this, bundle)
    }

    override fun isNetworkConnected() = NetworkUtil.isNetworkAvailable(requireContext())
    override fun showNetworkError() {
        UserInterfaceUtil.showMessage(requireContext(), getStringResource(requireContext(), R.string.network_error_messgae, null), true)
    }
    override fun navigateBack() {
        // Goes up to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }

    private lateinit var binding: FragmentIvyReportDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ivy_report_detail, container, false)
        binding = FragmentIvyReportDetailBinding.bind(view)
        // The presenter is not held in a local variable here. Its init stores it in the lateinit
        // field through setPresenter, and start runs each time the view is created.
        IvyReportDetailPresenter(this).start()
        return binding.root
    }
}
