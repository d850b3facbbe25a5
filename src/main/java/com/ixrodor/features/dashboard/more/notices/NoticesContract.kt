/*
 * Defines the view, presenter and model roles of the notices screen. The view shows announcements
 * or an empty state and exposes the screen arguments, the user roles and a refresh signal. The
 * presenter adds nothing beyond lifecycle calls, and Model declares no members.
 */
package com.ixrodor.features.dashboard.more.notices

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementsItemPojo
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.signal.Signal

interface NoticesContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString,
        Dialog.Status.Success, PushNotificationService.RemoveNotification {
        /**
         * Returns a Signal that the caller can observe for events raised by the announcement list.
         */
        fun showAnnouncements(announcementsList: List<AnnouncementsItemPojo>): Signal<Any>

        fun showNoNoticeLayout()

        fun setNoticesVisibility(shouldVisible: Boolean)

        fun navigateBack()

        val screenArguments: Bundle?

        val role: String

        val refreshSignal: Signal<Any>

        fun setPresenter(presenter: Presenter)

        val childRole: String
    }

    interface Presenter : LifeCycle

    interface Model
}
