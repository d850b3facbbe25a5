/*
 * Defines how the ongoing-announcements screen and its presenter talk to each other. Model is
 * empty. View adds to the shared dialog, network and initial-string interfaces with callbacks for
 * loading indicators, the list, the empty state, messages and stopping an announcement. Presenter
 * extends LifeCycle with a single stop request.
 */
package com.ixrodor.features.teacherDashboard.announcement.ongoing

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.StopAnnouncementIdPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementPojo
import com.ixrodor.utils.signal.Signal
import java.util.HashMap

interface TeacherAnnouncementOngoingContract {
    interface Model {

    }
    interface View: Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {
        fun setPresenter(presenter: TeacherAnnouncementOngoingContract.Presenter)
        fun showProgressBar(bool: Boolean)
        fun showLoading(loading: Boolean)
        fun showAnnouncement(announcementItem: TeacherAnnouncementPojo)
        fun showDeletedItem(item: TeacherAnnouncementItemPojo)
        fun setEmptyVisible(boolean: Boolean)
        fun showMessage(message: String?, isError: Boolean)
        fun refreshList()
        fun getSignal(): Signal<Any>
        fun showEmptyView()
        /**
         * Takes the ongoing items and returns Signals keyed by name instead of accepting
         * callbacks.
         */
        fun setAnnouncementRecycler(ongoingAnnouncement: List<TeacherAnnouncementItemPojo>): HashMap<String, Signal<*>>
        fun showAnnouncementList(visible: Boolean)
        fun stopAnnouncement(announcements: TeacherAnnouncementItemPojo)
    }
    interface Presenter: LifeCycle {
        /**
         * Takes a StopAnnouncementIdPojo, whereas the View's stopAnnouncement takes a whole
         * TeacherAnnouncementItemPojo.
         */
        fun stopAnnouncement(announcement: StopAnnouncementIdPojo)
    }
}
