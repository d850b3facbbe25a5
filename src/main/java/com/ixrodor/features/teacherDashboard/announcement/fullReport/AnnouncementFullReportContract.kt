/*
 * Defines the view, presenter and model roles for the announcement full-report screen. The
 * presenter drives the view through these calls: it reads the announcement id and error texts from
 * the view, then pushes the fetched report, the loading state and the content or error screens
 * back to it.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementFullReportPojo
import com.ixrodor.utils.signal.Signal

interface AnnouncementFullReportContract {
    interface View :
        Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, InitialString {

        fun setupViews()
        fun onFilterClicked()
        fun setLoading(isLoading: Boolean)
        fun showContent()
        fun hideEmptyView()
        fun showErrorScreen()
        fun refreshList()

        fun showReport(response: AnnouncementFullReportPojo?)

        fun getAnnouncementId(): Int

        fun getErrorMessage(): String

        fun getErrorButtonText(): String

        /**
         * The presenter reads each emitted value as a Boolean and reloads only on true, so the
         * signal must emit Boolean values.
         */
        fun getSwipeRefreshSignal(): Signal<Any>

    }

    interface Presenter : LifeCycle
    interface Model
}
