/*
 * Declares the MVP contract for the user notification screen. The View combines click, dialog,
 * connectivity, initial-text and pull-to-refresh listener interfaces with the screen's own display
 * operations. The Presenter only inherits the LifeCycle callbacks, and the Model declares nothing.
 * The View hands data back to the presenter through returned Signals, such as the item-click
 * signal from setNotifications.
 */
package com.ixrodor.features.userNotification

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.PullToRefresh
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.utils.signal.Signal

interface UserNotificationContract {
    interface Presenter : LifeCycle
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString, PullToRefresh {
        /**
         * Receives the list to display and returns the signal on which taps on list items are
         * emitted, so the presenter subscribes to that return value.
         */
        fun setNotifications(notifications: MutableList<UserNotificationPojo>) : Signal<UserNotificationPojo>
        fun setPresenter(presenter: UserNotificationContract.Presenter)
        fun navigateBack()
        fun setLoading(loading : Boolean)
        fun setNoNotificationsVisible(visible: Boolean)
        fun setUnreadCount(unreadCount: Int)
        fun getReportLabel(): String
        fun refreshNotification(position: Int)
        fun showNotification(userNotificationPojo: UserNotificationPojo)
        /**
         * The type is nullable; implementations decide the wording from it.
         */
        fun showDeleteNotificationDialog(type: String?)
        fun showExpiredNotificationDialog(type: String?)
        fun showPageUnavailableDialog()
        fun saveChildName(name: String?)
        fun showParentRemovedDialog(type: String?)
        fun showFeatureOnlyOnWebDialog()
        fun onRefresh()
        /** Emits true when the list is pulled down. */
        override fun getRefreshSignal(): Signal<Boolean>
    }

    interface Model
}
