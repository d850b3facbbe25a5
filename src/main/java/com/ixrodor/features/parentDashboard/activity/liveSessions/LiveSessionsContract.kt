/*
 * Defines the model, view and presenter roles for a parent's live-sessions screen. The view
 * combines click, network-error, status-error, connectivity and initial-string listeners with
 * loader, refresh, empty and content states. The presenter only inherits lifecycle callbacks.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.liveSessions.helper.Session
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.utils.signal.Signal

interface LiveSessionsContract {
    interface Model

    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        InitialString {
        fun getArgumentsBundle(): Bundle?
        fun showLoader()
        fun hideLoader()
        fun setRefreshing(isRefreshing: Boolean)
        fun showEmptyState()
        fun showContent()
        /**
         * Returns a Signal rather than a finished list, so callers react to the built list through
         * it.
         */
        fun buildSessionList(currentClassId: Int, list: List<ChildClassPojo?>?): Signal<Any>
        fun clearSessions()
        fun setPresenter(mPresenter: LiveSessionsPresenter)
        fun showRetryButton()
        fun setLiveStatus(isLive: Boolean)
        /**
         * Takes a signed cookie alongside the session, and either one may be null.
         */
        fun joinSession(session: Session?, signedCookie: AnnouncementSignedCookie?)
        fun showSessionDialog(
            title: String?,
            subTitle: String?,
            actionText: String?,
            isError: Boolean
        )

        /**
         * Unlike showSessionDialog, this takes no action text and no error flag.
         */
        fun showSessionError(title: String?, subTitle: String?)
        fun getTitle(): String?
        fun buildCardList(cards: List<Session>?): Signal<Any>
    }

    interface Presenter : LifeCycle
}
