/*
 * Shows a teacher the reports still awaiting publication for one assignment and lets them choose
 * which ones to publish. onCreate reads the assignment id and summary from the arguments.
 * onCreateView inflates the layout and starts a fresh presenter, which drives the screen through
 * the View methods. showUnpublishedReports installs the adapter that holds the selection, so
 * setAllSelected and submitPublish depend on it. submitPublish combines the selected rows with the
 * summary into a PublishAssignmentDAO and hands it back to the presenter.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.databinding.FragmentPublishBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UnpublishedReportsPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.PublishAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.helper.UnpublishedRemarksRecyclerAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.Signal

class PublishFragment : Fragment(), PublishContract.View {

    /**
     * Created afresh on each showUnpublishedReports call; it owns the selection that submitPublish
     * reads.
     */
    lateinit var adapter: UnpublishedRemarksRecyclerAdapter
    private var unpublishedReports: List<UnpublishedReportsPojo>? = null
    private var assignmentId: String? = null
    /**
     * Read from the ASSIGNMENT_REPORT argument; it supplies the class id, subject id and title for
     * publishing and navigation.
     */
    private var assignmentSummary: AssignmentSummary? = null
    /**
     * Null until onCreateView, so every view access uses a safe call and does nothing without a
     * layout.
     */
    private var binding: FragmentPublishBinding? = null
    private lateinit var presenter: PublishContract.Presenter

    /**
     * Signals are built from the views bound at call time, so this needs onCreateView to have run.
     * Readers of the map must use the exact keys back, publish and selectAll.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("publish", ViewUtil.createClickSignal(binding?.btnPublish))
                put("selectAll", ViewUtil.createClickSignal(binding?.tvSelectAll))
            }
        }
    }

    override fun setPresenter(presenter: PublishContract.Presenter) {
        this.presenter = presenter
    }

    override fun showSelectToPublishMessage() {
        UserInterfaceUtil.showToast(
            requireContext(),
            getStringForLocale(requireContext(), R.string.selectToPublish),
            true
        )
    }

    /**
     * Rebinds every row so each one picks up the all-selected state. This does nothing if no list
     * has been shown yet.
     */
    override fun setAllSelected() {
        if (!::adapter.isInitialized) return
        adapter.selectAll = true
        adapter.notifyDataSetChanged()
    }

    /**
     * Falls back to an empty string when no ASSIGNMENT_ID argument was given.
     */
    override fun getAssignmentId(): String {
        return assignmentId ?: ""
    }

    /**
     * Each call replaces the adapter, so a signal returned earlier belongs to the old adapter. For
     * example, four reports put 4 into the changesFound text.
     */
    override fun showUnpublishedReports(unpublishedReports: List<UnpublishedReportsPojo>): Signal<Any> {
        this.unpublishedReports = unpublishedReports
        binding?.tvChangesFound?.text =
            getStringWithArgs(requireContext(), R.string.changesFound, arrayOf(unpublishedReports.size))
        binding?.rvUnpublishedRemarks?.layoutManager = LinearLayoutManager(requireContext())
        adapter = UnpublishedRemarksRecyclerAdapter(unpublishedReports)
        binding?.rvUnpublishedRemarks?.adapter = adapter
        return adapter.selectionSignal
    }

    override fun showUpdateSuccess() {
        SnackBarUtil.showSuccessSnackBar(
            (activity as TeacherDashboardActivity).coordinatorLayout,
            getStringForLocale(requireContext(), R.string.updatedSuccessfully)
        )
    }

    /**
     * Does nothing until showUnpublishedReports has run, since the adapter is lateinit.
     */
    override fun submitPublish() {
        if (!::adapter.isInitialized) return
        // mapNotNull skips selected rows that lack an id or a userId, so the two lists can differ
        // in length: three selected rows with one missing userId give three ids but two user ids.
        val assignmentReviewRemarksDao = PublishAssignmentDAO(
            assignmentId,
            assignmentSummary?.classId.toString(),
            assignmentSummary?.subjectId.toString(),
            adapter.selectedReports.mapNotNull { it.id },
            assignmentSummary?.title,
            adapter.selectedReports.mapNotNull { it.userId }
        )
        // Sends an empty id when the argument was absent, matching getAssignmentId.
        presenter.publish(assignmentId ?: "", assignmentReviewRemarksDao)
    }

    override fun navigateToReview(unpublishedReport: UnpublishedReportsPojo) {
        // The review screen receives the chosen report under ASSIGNMENT_REPORT, the same key this
        // fragment reads its AssignmentSummary from.
        val bundle = Bundle().apply {
            putSerializable("ASSIGNMENT_REPORT", unpublishedReport)
            putString("ASSIGNMENT_ID", assignmentId)
            putString("CLASS_ID", assignmentSummary?.classId.toString())
        }
        findNavController().navigate(
            R.id.action_publishFragment_to_reviewFragment,
            bundle
        )
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Shows the message and leaves the screen.
     */
    override fun goBackWithMessage(message: String?) {
        showError(message)
        navigateBack()
    }

    /**
     * The JvmName renames the property getter so it does not clash on the JVM with the
     * isConnected() function below, which the View interface requires.
     */
    @get:JvmName("isConnectedNow")
    val isConnected: Boolean
        get() = NetworkUtil.isNetworkAvailable(requireContext())

    override fun isConnected(): Boolean = isConnected

    override fun showLoading() {
        ViewUtil.toggleView(binding?.clMain, true)
        ViewUtil.toggleView(binding?.progressBar, false)
    }

    override fun showError(title: String?, content: String?) {
        UserInterfaceUtil.showErrorDialog(
            requireContext(),
            title,
            content
        )
    }

    /**
     * Writes through binding, so the labels only change after onCreateView.
     */
    override fun initialize() {
        binding?.tvAssignmentHead?.text =
            getStringForLocale(requireContext(), R.string.reviewAndPublish)
        binding?.tvSelectAll?.text =
            getStringForLocale(requireContext(), R.string.selectAll)
        binding?.tvPublishNote?.text =
            getStringForLocale(requireContext(), R.string.publishNote)
        binding?.btnPublish?.text =
            getStringForLocale(requireContext(), R.string.publish)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            assignmentId = it.getString("ASSIGNMENT_ID")
            assignmentSummary =
                it.getSerializableCompat("ASSIGNMENT_REPORT", AssignmentSummary::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPublishBinding.inflate(inflater, container, false)
        // The view can be recreated while the fragment lives, for instance when returning from the
        // review screen, so the previous presenter is shut down before a new one replaces it.
        if (::presenter.isInitialized) presenter.onDestroy()
        // Binding is set first, so any View method the presenter calls while starting finds the
        // new layout.
        presenter = PublishPresenter(this)
        presenter.onResume()
        return binding?.root
    }

    override fun onDestroy() {
        // Relies on onCreateView having created the presenter.
        presenter.onDestroy()
        super.onDestroy()
    }
}
