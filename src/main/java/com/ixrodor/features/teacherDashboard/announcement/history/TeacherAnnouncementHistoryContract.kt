/*
 * Declares the contract for the announcement history screen. Presenter only inherits LifeCycle and
 * Model declares no members. View bundles the network, error-dialog and initial-string listeners
 * with the display operations a presenter drives: loading, list, empty and error states, refresh
 * and report navigation.
 */
package com.ixrodor.features.teacherDashboard.announcement.history

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementPojo
import com.ixrodor.utils.signal.Signal

interface TeacherAnnouncementHistoryContract {
    interface Presenter : LifeCycle
    interface Model
    interface View : NetworkConnection, Dialog.Status.Error, Dialog.NetworkError,InitialString {
        fun setPresenter(presenter: Presenter)
        fun showAnnouncements(pojo: TeacherAnnouncementPojo)
        /**
         * Binds the list and returns a map from an action name to the Signal that fires for that
         * action, so the caller can subscribe once the list is bound.
         */
        fun setAnnouncementRecycler(historyAnnouncement: List<TeacherAnnouncementItemPojo>): HashMap<String, Signal<Any>>
        fun openAnnouncementReport(announcements: TeacherAnnouncementItemPojo)
        fun showLoading(isVisible: Boolean)
        fun setRecyclerVisible(isVisible: Boolean)
        fun getRefreshSignal(): Signal<Any>
        fun stopRefreshing()
        fun showEmptyState(isEmpty: Boolean)
        fun showErrorState(message: String?, isError: Boolean)

        /**
         * Redeclared here with both title and message nullable.
         */
        override fun showError(title: String?, message: String?)
    }
}
