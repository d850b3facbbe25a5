/*
 * Defines the contract between the subject dashboard screen and its presenter. The presenter is
 * driven by lifecycle and menu callbacks and adds notification-count and store-redirect actions.
 * The view exposes dialogs, network state, click signals, menu setup and navigation commands for
 * the presenter to call, and it also supplies the launch arguments the presenter reads.
 */
package com.ixrodor.features.dashboard.subject

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.MenuSetup
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.signal.Signal

interface SubjectContract {
    interface Presenter : LifeCycle, MenuSetup.Presenter {
        fun setNotificationCount()

        fun checkStoreRedirect()
    }

    interface View :
        Dialog.Status.Error,
        Dialog.NetworkError,
        NetworkConnection,
        Listener.Click,
        PushNotificationService.RemoveNotification,
        InitialString,
        MenuSetup.View {
        fun setPresenter(presenter: Presenter)
        fun openNotifications()
        fun setSubjectCard(item: SubjectPojo?)
        fun playVideo(videoUrl: String)
        fun closeLearnReviseDialog()
        /**
         * The presenter connects to this signal. Only when it fires does it look up the "close"
         * and "openFullScreen" entries returned by getLearnReviseListeners.
         */
        fun getOpenLearnReviseSignal(): Signal<*>?
        fun getLearnReviseListeners(): HashMap<String, Signal<*>>?
        fun openSearch()
        fun openDownloads()
        fun isBottomSheetShown(): Boolean
        fun getUserRole(): String?
        fun showTeacherView()
        fun showStore()
        fun setProfileImage(url: String?)
        fun getArguments(): Bundle?
        fun getBundle(): Bundle?
        fun setSelectedItem(count: Int)
        fun navigateToStore()
        fun hideTabs()
        fun showFullScreenDialog(url: String)
    }
}
