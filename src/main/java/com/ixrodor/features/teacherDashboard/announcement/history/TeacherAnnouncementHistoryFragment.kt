/*
 * Hosts the announcement history screen. onCreateView inflates the binding, builds a
 * TeacherAnnouncementHistoryPresenter with this fragment as its view and calls its onResume. The
 * rest of the fragment carries out the view operations that presenter calls: it switches the
 * loading, list, empty and error layouts, binds the list adapter and navigates to the full report.
 * Because onDestroyView clears the binding, every view operation goes through binding?. and does
 * nothing once the view is gone.
 */
package com.ixrodor.features.teacherDashboard.announcement.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentTeacherAnnouncementHistoryBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.helper.adapters.TeacherAnnouncementCardRecyclerAdapter
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class TeacherAnnouncementHistoryFragment : Fragment(),
    TeacherAnnouncementHistoryContract.View {
    /**
     * Assigned in onCreateView and by setPresenter; reading it before either runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: TeacherAnnouncementHistoryContract.Presenter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding : FragmentTeacherAnnouncementHistoryBinding?=null
    override fun isConnected(): Boolean {
        // requireContext throws if the fragment is not attached.
        return NetworkUtil.isNetworkConnected(requireContext())
    }

    override fun initialize() {
        // Does nothing if called while binding is null.
        binding?.layoutEmptyAnnouncement?.emptyMessage?.text = getStringForLocale(
            requireContext(), R.string.announcementEmpty,null)
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun setPresenter(presenter: TeacherAnnouncementHistoryContract.Presenter) {
        this.presenter = presenter
    }

    override fun showAnnouncements(pojo: TeacherAnnouncementPojo) {
        ViewUtil.toggleView(binding?.rvHistoryAnnouncements, true)
        setAnnouncementRecycler(pojo.items)
    }

    override fun setAnnouncementRecycler(historyAnnouncement: List<TeacherAnnouncementItemPojo>): HashMap<String, Signal<Any>> {
        val historyRecycler = binding?.rvHistoryAnnouncements
        // Each call builds a new layout manager and a new adapter, replacing whatever list was
        // bound before.
        historyRecycler?.layoutManager = LinearLayoutManager(requireContext())
        val recyclerAdapter = TeacherAnnouncementCardRecyclerAdapter(activity, historyAnnouncement,false)
        ViewUtil.toggleView(binding?.rvHistoryAnnouncements, true)
        historyRecycler?.adapter = recyclerAdapter
        // An anonymous HashMap subclass whose init block adds a single entry, "edit", pointing at
        // the new adapter's editSignal.
        return object: HashMap<String, Signal<Any>>() {
            init {
                put("edit", recyclerAdapter.editSignal)
            }
        }
    }

    override fun openAnnouncementReport(announcements: TeacherAnnouncementItemPojo) {
        val bundle = Bundle()
        // TeacherAnnouncementItemPojo must be Serializable for this call to compile, and the
        // destination has to read the same "ANNOUNCEMENT" key.
        bundle.putSerializable("ANNOUNCEMENT",announcements)
        // findNavController throws if this fragment is not hosted in a NavHostFragment.
        findNavController().navigate(R.id.action_teacherAnnouncementFragment_to_newAnnouncementFullReportFragment,bundle)
    }

    override fun showLoading(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.layoutLinearLoading,isVisible)
    }

    override fun setRecyclerVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.rvHistoryAnnouncements,isVisible)
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, message)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeacherAnnouncementHistoryBinding.bind(
            inflater.inflate(R.layout.fragment_teacher_announcement_history, container, false)
        )
        // Replaces any presenter given earlier through setPresenter. onResume runs here on every
        // view creation, before the view is returned.
        presenter = TeacherAnnouncementHistoryPresenter(this)
        presenter.onResume()
        return binding!!.root
    }

    override fun getRefreshSignal(): Signal<Any> {
        // Every call makes a fresh Signal and binds a new listener on swipeRefresh. If there is no
        // binding, the Signal is returned without any listener.
        val signal = Signal<Any>()
        binding?.swipeRefresh?.let { ChatComponentHelpers.bindRefreshListener(signal, 16, it) }
        return signal
    }

    override fun stopRefreshing() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showEmptyState(isEmpty: Boolean) {
        // Hides the loading layout before showing or hiding the empty layout.
        showLoading(false)
        ViewUtil.toggleView(binding?.layoutEmptyAnnouncement?.rootLayout, isEmpty)

    }

    override fun showErrorState(message: String?, isError: Boolean) {
        // A null message shows as empty text, and the secondary message and store button are
        // always hidden, whatever isError is.
        binding?.layoutLibraryNoResource?.errorMessage?.text = message ?: ""
        ViewUtil.toggleView(binding?.layoutLibraryNoResource?.secondaryErrorMessage,false)
        ViewUtil.toggleView(binding?.layoutLibraryNoResource?.openStoreButton,false)
        ViewUtil.toggleView(binding?.layoutLibraryNoResource?.rootLayout, isError)
    }
}
