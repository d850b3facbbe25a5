/*
 * Hosts the chapter report. onCreateView inflates the binding, sets the no-internet text, builds a
 * presenter around this view and asks it to wire clicks; after that the presenter calls back into
 * the setters here. Each setter goes through the nullable binding, so a setter called after
 * onDestroyView is skipped instead of throwing.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentActivityEbookChapterReportBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper.EbookChapterReportAdapter
import com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.activityEbookChapterReport.helper.PageWiseReportPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

/**
 * Destination "reports": opened from a chapter of the child's (or student's) ebook activity with
 * "CHAPTER" and "CHILD_DETAIL" or "STUDENT" in its arguments.
 */
class ActivityEbookChapterReportFragment : Fragment(), ActivityEbookChapterReportContract.View {

    /**
     * Null outside the view lifecycle; cleared in onDestroyView so the fragment keeps no destroyed
     * views.
     */
    private var binding: FragmentActivityEbookChapterReportBinding? = null
    /**
     * Replaced on every onCreateView, so a recreated view gets a fresh presenter.
     */
    private var presenter: ActivityEbookChapterReportContract.Presenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActivityEbookChapterReportBinding.inflate(inflater, container, false)
        // The message text is set once here; showNoInternet only makes it visible.
        binding?.tvNoInternet?.text = getStringForLocale(context, R.string.noInternetConnection, null)
        // Order matters: the binding must exist before the presenter asks for click signals,
        // because setClickListeners builds them from binding views.
        presenter = ActivityEbookChapterReportPresenter(this)
        presenter?.setClickListeners()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * If the binding is null, the back signal is built from a null view.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> =
        hashMapOf("back" to ViewUtil.createClickSignal(binding?.ivBack))

    override fun goBack() {
        findNavController().navigateUp()
    }

    /**
     * requireContext throws if the fragment is not attached to a context.
     */
    override fun isConnected(): Boolean = NetworkUtil.isConnected(requireContext())

    override fun setLoading(loading: Boolean) {
        // Toggles only the progress bar; the list stays as it is.
        binding?.progressBar?.isVisible = loading
    }

    override fun setChapterTitle(title: String) {
        binding?.tvChapterTitle?.text = title
    }

    override fun showReports(reports: ArrayList<PageWiseReportPojo>) {
        // Each call sets a new layout manager and adapter, so the list shown is replaced, not
        // appended to.
        binding?.rvReports?.layoutManager = LinearLayoutManager(context)
        binding?.rvReports?.adapter = EbookChapterReportAdapter(reports)
    }

    override fun showError(message: String?) {
        UserInterfaceUtil.showErrorDialog(context, message)
    }

    override fun showNoInternet() {
        // Only shows the message; nothing here hides it again.
        binding?.tvNoInternet?.isVisible = true
    }

    override fun setStudentDetails(name: String?, nickName: String?, photoUrl: String?, isLite: Boolean) {
        binding?.tvStudentName?.text = name
        binding?.tvStudentNickName?.text = nickName
        binding?.chipLite?.isVisible = isLite
        // A missing photo URL becomes an empty string before the image load.
        loadUrlIntoView(context, photoUrl ?: "", binding?.ifvStudent)
    }
}
