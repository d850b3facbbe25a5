/*
 * Shows the user's notification list and handles taps on it. onResume wires the view's refresh and
 * click signals and starts a load. A 500 ms timer fetches notifications from the model, caches
 * them through UserNotificationHelper, and pushes them to the view. Each tapped item goes either
 * to a dialog or to the detail view, depending on its type and parsed payload. The in-memory
 * notifications list is shared by the load path, the mark-all action and markNotificationAsSeen,
 * which replaces entries by position. View updates run on a main-thread scope whose Job onDestroy
 * cancels.
 */
package com.ixrodor.features.userNotification

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.userNotification.helper.UserNotificationHelper
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Registers itself with the view as soon as it is built, but nothing is listened to or loaded
 * until onResume runs.
 */
class UserNotificationPresenter(val view: UserNotificationContract.View):
    UserNotificationContract.Presenter {

    /**
     * Holds the back and markAsRead click signals so onDestroy can dispose them together; the
     * refresh-signal listener is not added here.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Coroutines launched on this scope run on the main thread and stop when onDestroy cancels
     * job.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val model = UserNotificationModel()
    /**
     * Replaced as a whole on each successful load and updated by index in markNotificationAsSeen;
     * the mark-all listener reads it to decide whether anything is unread.
     */
    private var notifications = mutableListOf<UserNotificationPojo>()

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }

    override fun onResume() {
        view.initialize()

        // Reloads only when the signal emits true.
        view.getRefreshSignal().addListener {
            if (it) {
                loadNotifications()
            }
        }

        view.getClickData().let { data ->
            data["back"]?.let {
                it.addListener {
                    view.navigateBack()
                }
                signals.signals.add(it)
            }
            data["markAsRead"]?.let {
                it.addListener {
                    // An empty list, or one where every item is already seen, makes this tap a
                    // no-op, so no mark-all request is sent.
                    if (notifications.filter { it?.seen == false }.isNotEmpty()) {
                        if (view.isConnected()) {
                            scope.launch {
                                when (val result = model.markAllNotificationAsRead()) {
                                    is Result.Success -> {
                                        // After the server confirms, the badge drops to 0 at once
                                        // and the list is refetched so each item's seen flag
                                        // matches the server.
                                        scope.launch {
                                            view.setUnreadCount(0)
                                            loadNotifications()
                                        }
                                    }
                                    is Result.Error -> {
                                        view.setLoading(false)
                                        view.showError(result.error.message)
                                    }
                                }
                            }
                        } else {
                            // When offline it skips the model, ends the refresh and loading state,
                            // and offers a retry.
                            view.onRefresh()
                            view.setLoading(false)
                            view.onRetry()
                        }
                    }
                }
                signals.signals.add(it)
            }
        }

        loadNotifications()
    }

    /**
     * The timer is one-shot and its task cancels it before doing anything else. The fetch runs on
     * a separate IO scope that is not tied to job; only the UI work is handed back to the main
     * scope.
     */
    fun loadNotifications() {
        val timer = Timer()
        timer.schedule(object: TimerTask() {
            override fun run() {
                timer.cancel()
                if (view.isConnected()) {
                    CoroutineScope(Dispatchers.IO).launch {
                            when (val networkResult = model.getUserNotifications()) {
                            is Result.Success -> {
                                // The fetched list is saved before any UI update, so the cache is
                                // written even if the main-scope work is cancelled.
                                UserNotificationHelper.saveNotifications(networkResult.data)

                                val unreadNotifications = networkResult.data.filter { it.seen == false }

                                scope.launch {
                                    // Kept as a MutableList so markNotificationAsSeen can replace
                                    // entries at their index.
                                    notifications = networkResult.data as MutableList<UserNotificationPojo>
                                    view.setNoNotificationsVisible(notifications.isEmpty())
                                    view.setUnreadCount(unreadNotifications.size)
                                    // Taps are checked in this order: CHILDREMOVED, report type
                                    // with a ready teacher profile, report type whose payload is
                                    // unavailable, web-only payload, dialog-required
                                    // non-assignment, and otherwise the detail view.
                                    view.setNotifications(notifications)
                                        .addListener { pojo ->
                                            val notEmptyPojo: UserNotificationPojo = pojo
                                            // The payload is parsed here for the child name and
                                            // parsed again in each branch that tests it.
                                            val childName = PushNotificationService.parseDetailPojo(pojo.payload).childName
                                            view.saveChildName(childName)
                                            // For example, a CHILDREMOVED tap shows the dialog and
                                            // marks the item seen with updateView false, so the
                                            // detail view never opens.
                                            if (pojo.type == "CHILDREMOVED") {
                                                view.showParentRemovedDialog(pojo.type)
                                                markNotificationAsSeen(pojo.id.toString(), notifications.indexOf(pojo), pojo, false)
                                            }else{
                                                // A report-type tap with a ready teacher profile
                                                // only shows the web-only dialog, and the item stays
                                                // unread.
                                                if (notEmptyPojo.type?.lowercase()
                                                        .equals(view.getReportLabel()) && UserUtil.isTeacherProfileReady
                                                ) {
                                                    view.showFeatureOnlyOnWebDialog()
                                                } else if (
                                                    notEmptyPojo.type?.lowercase()
                                                        .equals(view.getReportLabel())
                                                    &&  PushNotificationService.parseDetailPojo(
                                                        notEmptyPojo.payload
                                                    ).isAvailable == false
                                                ) {
                                                    view.showPageUnavailableDialog()
                                                    markNotificationAsSeen(pojo.id.toString(), notifications.indexOf(pojo), pojo, false)
                                                } else if (
                                                    PushNotificationService.parseDetailPojo(
                                                        notEmptyPojo.payload
                                                    ).isWebOnly == true
                                                ){
                                                    // Marked seen only while still unread, which avoids
                                                    // a redundant update request for items already read.
                                                    view.showDeleteNotificationDialog(pojo.type)
                                                    if (pojo.seen == false) {
                                                        markNotificationAsSeen(pojo.id.toString(), notifications.indexOf(pojo), pojo, false)
                                                    }
                                                } else{
                                                    // The type is uppercased with Locale.ROOT, so
                                                    // "assignment" also matches. A null type makes the
                                                    // comparison null, which is not equal to false, so
                                                    // it falls through to the else branch.
                                                    if (PushNotificationService.parseDetailPojo(pojo.payload).requiresDialog == true
                                                        && pojo.type?.uppercase(Locale.ROOT)
                                                            ?.contains("ASSIGNMENT") == false){
                                                        view.showExpiredNotificationDialog(pojo.type)
                                                        if (pojo.seen == false) {
                                                            markNotificationAsSeen(pojo.id.toString(), notifications.indexOf(pojo), pojo, false)
                                                        }
                                                    } else {
                                                        // isSeen is true when the notification is still
                                                        // unread. Such items are first marked seen with
                                                        // updateView true, so the detail opens only after
                                                        // the server confirms. Items that are already read
                                                        // open at once.
                                                        val isSeen = pojo.seen == false
                                                        view.setLoading(true)
                                                        if (isSeen) {
                                                            markNotificationAsSeen(pojo.id.toString(), notifications.indexOf(pojo), pojo, true)
                                                        } else {
                                                            view.showNotification(pojo)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    // Runs once the listener is attached, not when an item is
                                    // tapped.
                                    view.setLoading(false)
                                    view.onRefresh()
                                }
                            }
                            is Result.Error -> {
                                scope.launch {
                                    view.setLoading(false)
                                    view.showError(networkResult.error.message)
                                    view.onRefresh()
                                }

                            }
                        }
                    }
                }
                else {
                    // Offline path; it is switched to the main scope because the TimerTask runs on
                    // the timer's own thread.
                    scope.launch {
                        view.onRefresh()
                        view.setLoading(false)
                        view.onRetry()
                    }
                }
            }
        }, 500)

    }

    /**
     * Requires position to be a valid index into notifications, because the success path writes
     * the server's copy into that slot. updateView controls whether the spinner is shown and the
     * detail opened once the update succeeds.
     */
    fun markNotificationAsSeen(id: String, position: Int, notification: UserNotificationPojo, updateView: Boolean){
        if (view.isConnected()) {
            scope.launch {
                val result = model.updateNotification(id)
                // The spinner is shown only after the request returns, and only when the detail
                // view will follow.
                if (updateView) {
                    view.setLoading(true)
                }
                when (result) {
                    is Result.Success -> {
                        // Updates local database
                        DatabaseHelper.getQuery(UserNotificationPojo::class)?.updateNotification(Integer.parseInt(id))
                        notifications[position] = result.data

                        // Refresh only the item that has been read.
                        view.refreshNotification(position)

                        // The unread count is recounted from the list rather than decremented, so
                        // the badge follows whatever seen value the server sent back. For example,
                        // three unread items become two only if the returned item has seen set.
                        val unreadNotifications = notifications.filter { it.seen == false }
                        view.setUnreadCount(unreadNotifications.size)

                        if (updateView) {
                            view.showNotification(notification)
                        }

                    }
                    is Result.Error -> {
                        view.setLoading(false)
                        view.showError(result.error.message)
                    }
                }
            }
        }
        else {
            // Same offline handling as in onResume: it ends the refresh and loading state and
            // offers a retry.
            view.onRefresh()
            view.setLoading(false)
            view.onRetry()
        }
    }

}
