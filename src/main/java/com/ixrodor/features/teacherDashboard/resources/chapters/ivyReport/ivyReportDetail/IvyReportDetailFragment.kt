/*
 * Implements the detail screen's View on a Fragment: it inflates the layout, builds the presenter
 * and runs its onResume at once, which reads the arguments and calls back into the display methods
 * here. Row taps return to the presenter through the adapter's clickData, and the fragment turns
 * its choices into navigation, a download or a toast.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.ivyReportDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentIvyReportDetailBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail.buildReportUrl
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.helper.IvyReportStudentPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.ivyReportDetail.helper.IvyReportDetailAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.NavigationUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class IvyReportDetailFragment : Fragment(), IvyReportDetailContract.View {
    private lateinit var presenter: IvyReportDetailContract.Presenter
    private lateinit var binding: FragmentIvyReportDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ivy_report_detail, container, false)
        // Bound before the presenter is created because onResume, run two lines later, calls
        // setTitle and showMasteryList or showNoStudents, which all use binding.
        binding = FragmentIvyReportDetailBinding.bind(view)
        // The presenter's init calls setPresenter, so the field is already set during construction
        // and is then assigned the same instance here; each recreated view builds a fresh
        // presenter that rereads the arguments.
        presenter = IvyReportDetailPresenter(this)
        presenter.onResume()
        return binding.root
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun setTitle(title: String?) {
        binding.tvPaymentTransactionTitle.text = title
    }

    override fun getScreenArgs(): Bundle? {
        return arguments
    }

    override fun setPresenter(presenter: IvyReportDetailContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * The "back" key is the one the presenter looks up to connect navigateBack.
     */
    override fun setClickListeners(): HashMap<String, Signal<*>> {
        return hashMapOf("back" to ViewUtil.createClickSignal(binding.ivReportDetailBack))
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnectedToNetwork(requireContext())
    }

    override fun showMasteryList(
        listData: List<IvyReportStudentPojo>, isTeacherView: Boolean
    ): Signal<Pair<IvyReportStudentPojo, Boolean>> {
        binding.rvMasteryList.layoutManager = LinearLayoutManager(requireContext())
        // The returned clickData belongs to the adapter created here, so the caller must connect
        // to this value to receive row taps.
        val adapter = IvyReportDetailAdapter(listData, isTeacherView)
        binding.rvMasteryList.adapter = adapter
        return adapter.clickData
    }

    override fun getReportTitle(
        studentName: String?
    ): String {
        return requireContext().getStringWithArgs(R.string.reportForX, studentName)
    }

    override fun openVideoReport(
        subjectId: Int?, videoId: String?, interactionId: String?, studentUserId: Int?, title: String?
    ) {
        val bundle = Bundle().apply {
            putString("TITLE", title)
            putString("VIDEO_ID", videoId)
            putString("INTERACTION_ID", interactionId)
            // toString on a null Int gives the text "null", so a missing id or subject is stored
            // as that string rather than left out.
            putString("USERNAME", studentUserId.toString())
            putString("SUBJECT", subjectId.toString())
        }
        NavigationUtil.openPdfView(this, bundle)
    }

    override fun downloadReport(reportId: String?, reportTitle: String?) {
        // The file name is reportTitle with .pdf appended; a null id or title becomes the text
        // "null" through toString and string concatenation.
        DownloadUtil.downloadFile(requireActivity(), buildReportUrl(reportId.toString()), reportTitle + ".pdf")
    }

    /**
     * Swaps the list for the empty-state text and image; the message is noStudentsWithXMastery
     * filled with the current title.
     */
    override fun showNoStudents(title: String?) {
        ViewUtil.toggleView(binding.rvMasteryList, false)
        ViewUtil.toggleView(binding.tvNoStudents, true)
        ViewUtil.toggleView(binding.ivNoReport, true)
        val message = requireContext().getStringWithArgs(
            R.string.noStudentsWithXMastery, title
        )
        binding.tvNoStudents.text = message
    }

    override fun showNetworkError() {
        UserInterfaceUtil.showToast(
            requireContext(), requireContext().getStringForLocale(R.string.network_error_body, null), true
        )
    }
}
