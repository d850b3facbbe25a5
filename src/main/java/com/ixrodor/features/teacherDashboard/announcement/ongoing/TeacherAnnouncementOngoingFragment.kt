/*
 * Shows a teacher's ongoing announcements in a list and handles the screen around it: empty and
 * error states, loading indicators, pull-to-refresh, navigation when an item is opened, and a
 * confirm dialog before stopping one. The fragment is the view for a presenter it creates in
 * onCreateView and calls onResume on right away. The presenter then drives the screen through the
 * contract methods below. All view access goes through the nullable binding, which is cleared in
 * onDestroyView.
 */
package com.ixrodor.features.teacherDashboard.announcement.ongoing

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.databinding.FragmentTeacherAnnouncementOngoingBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.TeacherAnnouncementFragment
import com.ixrodor.features.teacherDashboard.announcement.helper.adapters.TeacherAnnouncementCardRecyclerAdapter
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.StopAnnouncementIdPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import java.util.Locale

class TeacherAnnouncementOngoingFragment : Fragment(),
    TeacherAnnouncementOngoingContract.View {

    /**
     * Null before onCreateView and after onDestroyView; every access uses safe calls, so methods
     * called outside that window skip or pass null on.
     */
    private var binding: FragmentTeacherAnnouncementOngoingBinding? = null
    private var presenter: TeacherAnnouncementOngoingContract.Presenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val minView = inflater.inflate(R.layout.fragment_teacher_announcement_ongoing, container, false)
        // The binding is set before the presenter exists, so any view method the presenter calls
        // during onResume finds the views in place.
        binding = FragmentTeacherAnnouncementOngoingBinding.bind(minView)
        presenter = TeacherAnnouncementOngoingPresenter(this)
        presenter?.onResume()
        return binding?.root!!
    }

    override fun showAnnouncement(pojo: TeacherAnnouncementPojo) {
        // The signal map returned here is not used, so this path only fills the list.
        setAnnouncementRecycler(pojo.items)
        ViewUtil.toggleView(binding?.rvOngoingAnnouncements, true)
    }

    /**
     * Builds a fresh layout manager and adapter on each call. It returns the adapter's edit and
     * stop signals under the keys "edit" and "stop" for callers that need to react to card
     * actions.
     */
    override fun setAnnouncementRecycler(ongoingAnnouncement: List<TeacherAnnouncementItemPojo>): HashMap<String, Signal<*>> {

        //identify rv
        val rv = binding?.rvOngoingAnnouncements

        //configure layout manager
        rv?.layoutManager = LinearLayoutManager(context)

        //configure recycler adapter
        val adapter = TeacherAnnouncementCardRecyclerAdapter(activity, ongoingAnnouncement, true)

        //set rv adapter
        rv?.adapter = adapter
        // An anonymous HashMap subclass whose init block puts both entries when the map is
        // created.
        val emitterMap = object : HashMap<String, Signal<*>>() {
            init {
                put("edit", adapter.editSignal)
                put("stop", adapter.stopSignal)
            }
        }

        return emitterMap
    }

    override fun showMessage(message: String?, visible: Boolean) {
        val emptyState = binding?.layoutLibraryNoResource
        // A null message is shown as an empty string. The secondary message and subscribe button
        // are always hidden, and only the root layout follows visible.
        emptyState?.errorMessage?.text = message ?: ""
        ViewUtil.toggleView(emptyState?.secondaryErrorMessage, false)
        ViewUtil.toggleView(emptyState?.btnSubscribe, false)
        ViewUtil.toggleView(emptyState?.rootLayout, visible)
    }

    override fun showEmptyView() {
        val parentView = parentFragment as TeacherAnnouncementFragment
    }

    override fun setEmptyVisible(visible: Boolean) {
        ViewUtil.toggleView(binding?.layoutEmptyAnnouncement?.root, visible)
    }

    override fun showDeletedItem(announcements: TeacherAnnouncementItemPojo) {
        // The string template turns a null type into the text "null". The check is
        // case-insensitive and matches when the type contains the English text of
        // R.string.general. Example: "General" and "GENERAL notice" both take the first branch.
        if ("${announcements.announcementType}".lowercase(Locale.ROOT).contains(getStringForLocale(context,
                R.string.general,
                Locale.ENGLISH).lowercase(
                Locale.ROOT))) {
            val bundle = Bundle().apply {
                // The key differs per branch, because each destination reads its own argument
                // name.
                putSerializable("TEACHER_ANNOUNCEMENT_DATA", announcements)
            }
            findNavController().navigate(R.id.action_teacherAnnouncementFragment_to_teacherAnnouncementNew, bundle, null, null)
        } else {
            val bundle = Bundle().apply {
                putSerializable("ANNOUNCEMENT", announcements)
            }
            findNavController().navigate(R.id.action_teacherAnnouncementFragment_to_newAnnouncementFullReportFragment, bundle, null, null)
        }
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message, okayText = null, cancelText = null, abruptlyDismissPrevious = false)
    }

    override fun showProgressBar(visible: Boolean) {
        ViewUtil.toggleView(binding?.progressBarLoading, visible)
    }

    override fun showLoading(isLoading: Boolean) {
        ViewUtil.toggleView(binding?.linearProgress?.root, isLoading)
    }

    override fun showAnnouncementList(visible: Boolean) {
        ViewUtil.toggleView(binding?.rvOngoingAnnouncements, visible)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    override fun getSignal(): Signal<Any> {
        // A new signal is made per call; if the binding is already gone, it is returned without
        // being bound to the swipe layout and never fires.
        val refreshSignal = Signal<Any>()
        binding?.srLayout?.let {
            ChatComponentHelpers.bindRefreshListener(
                refreshSignal,
                17,
                it
            )
        }
        return refreshSignal
    }

    override fun refreshList() {
        // Only stops the swipe spinner; the list data is not reloaded here.
        binding?.srLayout?.isRefreshing = false
    }

    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(context, activity?.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    override fun initialize() {
        binding?.layoutEmptyAnnouncement?.tvMessageEmpty?.text = getStringForLocale(context, R.string.announcementEmpty, null)
    }

    override fun setPresenter(presenter: TeacherAnnouncementOngoingContract.Presenter) {
        this.presenter = presenter
    }

    override fun stopAnnouncement(announcements: TeacherAnnouncementItemPojo) {
        // The request body is built before the dialog, so the callback uses the id the item had
        // when the dialog opened.
        val pojo = StopAnnouncementIdPojo(announcements.announcementId)

        val dialog = UserInterfaceUtil.showConfirmDialogDefaults(
            context,
            getStringForLocale(context, R.string.stopAnnouncementQuestion, null),
            SpannableString.valueOf(getStringForLocale(context, R.string.announcementStopBody, null)),
            false,
            getStringForLocale(context, R.string.yesStop, null),
            getStringForLocale(context, R.string.cancel, null),
            endColor = context.resolveColor(R.color.danger)
        )

        dialog.connect {
            // Only a true result, meaning the user confirmed, sends the stop request; cancelling
            // does nothing.
            if (it) {
                presenter?.stopAnnouncement(pojo)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // The presenter is told first, while the fragment is still alive, and then the superclass
        // tears down.
        presenter?.onDestroy()
        super.onDestroy()
    }
}
