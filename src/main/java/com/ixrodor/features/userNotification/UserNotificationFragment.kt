/*
 * An Android fragment that implements the notification View and delegates behaviour to a
 * UserNotificationPresenter. It creates the presenter in onCreateView, starts it through onResume
 * in onViewCreated, and shuts it down in onDestroy. While the fragment exists it emits false on
 * ChatConstants.stateSignal, and it emits true again when the fragment is destroyed. Most view
 * updates go through the nullable binding, so calls made before inflation do nothing. Every error
 * dialog first checks isSecondaryDialogShowing, so it never stacks on another secondary dialog.
 */
package com.ixrodor.features.userNotification

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.utils.ChatConstants
import com.ixrodor.databinding.FragmentUserNotificationsBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.userNotification.helper.UserNotificationAdapter
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.nepal.R
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.AppPermissionUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.UserInterfaceUtil.Companion.isSecondaryDialogShowing
import com.ixrodor.utils.UserInterfaceUtil.Companion.showErrorDialog
import com.ixrodor.utils.UserInterfaceUtil.Companion.showNetworkErrorSnackbar
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.signal.Signal

import java.util.HashMap

import kotlin.random.Random

class UserNotificationFragment : Fragment(),UserNotificationContract.View {
    /**
     * Set in onCreateView and never cleared in this class. Safe calls on it turn UI updates made
     * before inflation into no-ops.
     */
    private var binding: FragmentUserNotificationsBinding? = null
    private var presenter: UserNotificationContract.Presenter? = null
    /**
     * Assigned only in setNotifications. Calling refreshNotification before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: UserNotificationAdapter
    /**
     * Captured in onAttach. The locale-string and colour helpers are called on this nullable
     * receiver.
     */
    private var attachedContext : Context? = null

    /**
     * Relabels the status row, shows the count and tints the "mark all as read" action. A count of
     * 0 gives grayestAlt, and 3 gives secondary. The card is then made visible.
     */
    override fun setUnreadCount(unreadCount: Int) {
        binding?.tvNotificationStatus?.text = attachedContext.getStringForLocale(R.string.unread, null)
        binding?.tvNotificationAction?.text = attachedContext.getStringForLocale(R.string.markAllAsRead, null)
        binding?.tvNotificationCount?.text = unreadCount.toString()
        binding?.tvNotificationAction?.setTextColor(attachedContext.resolveColor(if (unreadCount>0) R.color.secondary else R.color.grayestAlt))
        ViewUtil.apply {
            binding?.cvNotification.toggleView(true)
        }
    }

    /**
     * Builds the map from the current binding, so it must be called after inflation. Otherwise
     * createClickSignal receives null views. The keys "back" and "markAsRead" are the names the
     * listener map exposes.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> = object : HashMap<String, Signal<Any>>() {
        init {
            put("back", ViewUtil.createClickSignal(binding?.ivNotificationBack))
            put("markAsRead", ViewUtil.createClickSignal(binding?.tvNotificationAction))
        }
    }

    /**
     * Returns a new signal on each call. It is wired to the swipe layout only if the binding
     * exists; otherwise it never emits.
     */
    override fun getRefreshSignal() = Signal<Boolean>().apply {
        binding?.slNotifications?.let { ChatComponentHelpers.bindRefreshListener(this, 23, it) }
    }

    /**
     * Uses the fragment's current context, not attachedContext, so it reports on whatever
     * NetworkUtil returns for a detached fragment.
     */
    override fun isConnected(): Boolean = NetworkUtil.isConnected(context)

    override fun initialize() {
        binding?.tvNotificationTitle?.text = attachedContext.getStringForLocale(R.string.notifications, null)
        binding?.tvYouHaveNoNotifications?.text = attachedContext.getStringForLocale(R.string.youHaveNoNotifications, null)
    }

    override fun onRetry() {
        // The !! throws if the view has not been inflated, so this must run only while the binding
        // is set.
        showNetworkErrorSnackbar(attachedContext, binding?.root!!.findViewById<CoordinatorLayout>(R.id.clMain))
    }

    /**
     * Each call replaces the layout manager and adapter with ones backed by the given list.
     * Positions later passed to refreshNotification refer to this list.
     */
    override fun setNotifications(notifications: MutableList<UserNotificationPojo>): Signal<UserNotificationPojo> {
        val rvNotifications = binding?.rvNotifications
        rvNotifications?.layoutManager = LinearLayoutManager(attachedContext)
        adapter = UserNotificationAdapter(attachedContext, notifications)
        rvNotifications?.adapter = adapter
        return adapter.itemClicks
    }

    override fun getReportLabel() = attachedContext.getStringForLocale(R.string.reportSmall, null)

    override fun setNoNotificationsVisible(visible: Boolean) {
        ViewUtil.apply {
            binding?.llNoNotifications.toggleView(visible)
        }
    }

    /**
     * The progress bar and the list swap visibility. The back button is hidden while loading and
     * shown again afterwards.
     */
    override fun setLoading(loading: Boolean) {
        ViewUtil.apply {
            binding?.progressBar.toggleView(loading)
            binding?.slNotifications.toggleView(!loading)
            binding?.ivNotificationBack.toggleView(!loading)

        }
    }

    /**
     * Shows an error dialog with the label and description unless another secondary dialog is
     * already showing, in which case the call is dropped.
     */
    fun showErrorStatus(label: String?, description: String?) {
        if (!isSecondaryDialogShowing())
            showErrorDialog(attachedContext, label, description)
    }

    // The presenter reports load and mark-as-read failures through the contract's showError.
    override fun showError(title: String?, message: String?) = showErrorStatus(title, message)

    /**
     * Leaves the screen by popping the navigation back stack.
     */
    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }
    /**
     * Emits false on the chat state signal before inflating. The presenter is constructed with
     * this fragment as its view, and it may call setPresenter back.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        ChatConstants.stateSignal.emit(false)
        binding = FragmentUserNotificationsBinding.inflate(inflater, container, false)
        presenter = UserNotificationPresenter(this)
        return binding!!.root
    }


    /**
     * Reverses the false emitted in onCreateView, then lets the presenter release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChatConstants.stateSignal.emit(true)
        presenter?.onDestroy()
    }

    /**
     * Replaces the presenter created in onCreateView. onDestroy then acts on the latest one.
     */
    override fun setPresenter(presenter: UserNotificationContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Only stops the swipe spinner. Reloading is driven by the refresh signal.
     */
    override fun onRefresh() {
        binding?.slNotifications?.isRefreshing = false
    }

    override fun showDeleteNotificationDialog(type: String?) {
        if (!isSecondaryDialogShowing()) {
            // The match is case-sensitive: "USER_REPORT" gives the page-unavailable dialog, while
            // "user_report" falls through to the delete message.
            if (type != null && type.contains("REPORT", false)) {
                showErrorDialog(
                    attachedContext,
                    attachedContext.getStringForLocale(R.string.pageUnavailableMessage, null),
                    attachedContext.getStringForLocale(R.string.pageUnavailable, null)
                )
            } else {
                // A null type becomes the string "null" through toString before its channel id is
                // looked up. The lowercased channel id fills the message placeholder.
                showErrorDialog(
                    attachedContext,
                    attachedContext.getStringForLocale(R.string.deleteNotification, null).fillPlaceholders(
                        listOf(
                            PushNotificationService.getChannelIdForType(
                                type.toString()
                            ).lowercase()
                        )
                    ),
                    attachedContext.getStringForLocale(R.string.expired, null)
                )
            }
        }
    }
    /**
     * Redraws one row of the adapter. It requires setNotifications to have run first.
     */
    override fun refreshNotification(position: Int){
        adapter.notifyItemChanged(position)
    }

    /**
     * Fills the expiry message with the lowercased channel id for the type, under an "expired"
     * title.
     */
    override fun showExpiredNotificationDialog(type: String?) {
        if (!isSecondaryDialogShowing())
            showErrorDialog(
                attachedContext,
                attachedContext.getStringForLocale(R.string.expiredNotification, null)
                    .fillPlaceholders(
                        listOf(
                            PushNotificationService.getChannelIdForType(
                                type.toString()
                            ).lowercase()
                        )
                    ),
                attachedContext.getStringForLocale(R.string.expired, null)
            )
    }

    /**
     * Like the expiry dialog, but uses the parent-removed message and a child-removed title.
     */
    override fun showParentRemovedDialog(type: String?) {
        if (!isSecondaryDialogShowing())
            showErrorDialog(
                attachedContext,
                attachedContext.getStringForLocale(R.string.parentRemoved, null)
                    .fillPlaceholders(
                        listOf(
                            PushNotificationService.getChannelIdForType(
                                type.toString()
                            ).lowercase()
                        )
                    ),
                attachedContext.getStringForLocale(R.string.childRemoved, null)
            )
    }

    /**
     * Does nothing when attachedContext is empty. Otherwise it navigates to the destination chosen
     * from the type's channel id and the title. A null type is templated as "null" for the channel
     * lookup but passed as "" to the bundle. A null title becomes "" where a non-null value is
     * required.
     */
    override fun showNotification(userNotificationPojo: UserNotificationPojo) {
        if (attachedContext.isNotEmpty()) {
            findNavController().navigate(
                PushNotificationService.getNavigationDestination(
                    attachedContext,
                    PushNotificationService.getChannelIdForType(
                        "${userNotificationPojo.type}"
                    ),
                    userNotificationPojo.title ?: "",
                    null,
                    true
                ), PushNotificationService.createBundle(
                    attachedContext!!,
                    userNotificationPojo.type ?: "",
                    userNotificationPojo.payload ?: "",
                    userNotificationPojo.title,
                    userNotificationPojo.title ?: "",
                    Random(100).nextInt(),
                    true
                ),
                null,
                null
            )
        }
    }

    /**
     * Stores the child name only when the saved ROLE is exactly "Parent"; for any other role the
     * call is ignored.
     */
    override fun saveChildName(name: String?) {
        if (PreferenceUtil.getString(
                attachedContext,
                "ROLE"
            ) == "Parent"
        ) PreferenceUtil.putString(attachedContext, "CHILD", name)
    }

    override fun showFeatureOnlyOnWebDialog() {
        if (!isSecondaryDialogShowing())
            showErrorDialog(
                attachedContext,
                attachedContext.getStringForLocale(R.string.featureOnlyOnWeb, null),
                attachedContext.getStringForLocale(R.string.onlyOnWeb, null)
            )
    }

    override fun showPageUnavailableDialog() {
        if (!isSecondaryDialogShowing())
            showErrorDialog(
                attachedContext,
                attachedContext.getStringForLocale(R.string.classExpiredForReport, null),
                attachedContext.getStringForLocale(R.string.pageUnavailable, null)
            )
    }

    /**
     * Starts the presenter only once the view exists, so its calls reach a non-null binding. Then
     * it checks the notification permission.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setElevation(view, 1.0f)
        presenter?.onResume()
        binding?.tvNotificationTitle?.text = attachedContext.getStringForLocale(R.string.notifications, null)
        val context = this.context
        val isPermissionGranted = if (context.isNotEmpty()) {
            // Notification posting needs a runtime permission only from API 33, so older versions
            // count as granted. A missing context counts as not granted and still triggers the
            // dialog.
            if (Build.VERSION.SDK_INT >= 33) {
                ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PermissionChecker.PERMISSION_GRANTED
            } else {
                true
            }
        } else {
            false
        }
        if (!isPermissionGranted) {
            AppPermissionUtil.showPermissionDialog(attachedContext)
        }
    }
}
