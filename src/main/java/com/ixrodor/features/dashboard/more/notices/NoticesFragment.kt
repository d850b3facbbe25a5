/*
 * Shows the notices screen and acts as the view for NoticesPresenter. onCreateView inflates the
 * binding, creates the presenter and calls its onResume right away. showAnnouncements drops
 * announcements that are not yet available and installs a new adapter. The chat visibility signal
 * is turned off in onCreate and back on in onDestroy.
 */
package com.ixrodor.features.dashboard.more.notices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentNoticesBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.notices.helper.adapter.AnnouncementsAdapter
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementsItemPojo
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import java.util.Calendar

class NoticesFragment : Fragment(), NoticesContract.View {
    private lateinit var presenter: NoticesContract.Presenter
    lateinit var binding: FragmentNoticesBinding

    /**
     * Maps the key "back" to a click signal on the back button. The binding must already be
     * inflated when this is called.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> =
        object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding.ivBackButton))
            }
        }

    override fun isConnected() = NetworkUtil.isNetworkAvailable(requireContext())

    override fun initialize() {
        binding.tvNoNotice.text = requireContext().getStringForLocale(R.string.noNotice)
        binding.tvNotices.text = requireContext().getStringForLocale(R.string.notices)
    }

    override fun showError(title: String?, error: String?) {
        UserInterfaceUtil.showErrorDialog(requireContext(), title, error)
    }

    /**
     * The snackbar is anchored on the activity's clMain layout. When no activity is attached, null
     * is passed instead.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            requireContext(),
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun showSuccess(title: String?, body: String?) {
        UserInterfaceUtil.showSuccessDialog(requireContext(), title, body)
    }

    override fun onNotificationRemoved(notificationId: Int) {
        PushNotificationService.cancelNotification(notificationId, requireContext())
    }

    override fun setNoticesVisibility(shouldVisible: Boolean) {
        ViewUtil.toggleView(binding.rvNotices, shouldVisible)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Each call replaces the list's layout manager and adapter and returns the new adapter's
     * signal, so callers must use the latest returned signal.
     */
    override fun showAnnouncements(announcementsList: List<AnnouncementsItemPojo>): Signal<Any> {
        hideLoading()
        ViewUtil.toggleView(binding.llNoNotice, false)
        ViewUtil.toggleView(binding.rvNotices, true)
        // Only announcements whose availability time has already passed are shown
        val filteredAnnouncementsList = announcementsList.filter {
            // The current time is read for each item, and after is strict, so an announcement
            // available at exactly this moment is left out.
            Calendar.getInstance().time.after(InteractionDateTimeUtil.parseDate(it.availableAt.orEmpty()))
        }
        binding.rvNotices.layoutManager = LinearLayoutManager(requireContext())
        return AnnouncementsAdapter(
            ArrayList(filteredAnnouncementsList),
            role,
            activity
        ).apply {
            binding.rvNotices.adapter = this
        }.signal
    }

    /**
     * Only shows the empty-state layout. The list keeps its visibility until setNoticesVisibility
     * changes it.
     */
    override fun showNoNoticeLayout() {
        hideLoading()
        ViewUtil.toggleView(binding.llNoNotice, true)
    }

    override val screenArguments: Bundle?
        get() = arguments

    /**
     * Read from preferences on each access, so the fragment must be attached to a context.
     */
    override val role: String
        get() = PreferenceUtil.getString(requireContext(), "ROLE")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatConstants.chatVisibilitySignal.emit(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNoticesBinding.inflate(inflater, container, false)
        // The presenter is created only after the binding is set, because it receives this
        // fragment as its view and its onResume runs immediately.
        presenter = NoticesPresenter(this)
        presenter.onResume()
        return binding.root
    }

    override val refreshSignal: Signal<Any>
        get() = Signal<Any>().apply {
            val signal = this
            binding.swipeRefresh.setOnRefreshListener {
                signal.dispatch(Unit)
            }
        }

    override fun setPresenter(presenter: NoticesContract.Presenter) {
        this.presenter = presenter
    }

    override val childRole: String
        get() = PreferenceUtil.getString(requireContext(), "CHILD")

    /**
     * Stops the swipe refresh spinner and hides the progress bar. Both showAnnouncements and
     * showNoNoticeLayout call it first.
     */
    fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
        ViewUtil.toggleView(binding.progressBar, false)
    }

    override fun onDestroy() {
        // Restores the chat visibility that onCreate turned off, before the presenter and the
        // fragment are torn down.
        ChatConstants.chatVisibilitySignal.emit(true)
        presenter.onDestroy()
        super.onDestroy()
    }
}
