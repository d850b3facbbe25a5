/*
 * Declares the view, presenter and model sides of the teacher announcement screen. The view
 * supplies click signals and shows errors. The presenter exposes announcement types, receivers and
 * groups as untyped lists, and the model loads each of them as a suspending Result.
 */
package com.ixrodor.features.teacherDashboard.announcement

import android.os.Parcelable
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal
import com.ixrodor.api.Result

interface TeacherAnnouncementContract {

    interface View : Listener.Click, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection,
        InitialString {

        fun setPresenter(presenter: Presenter)

        fun openNewAnnouncement()

        fun goBack()

        override fun getClickData(): HashMap<String, Signal<Any>?>

        override fun showError(title: String?, message: String?)
    }

    interface Presenter : LifeCycle {
        /**
         * These lists are untyped, so the view casts them itself, for example receivers to
         * Parcelable when it builds a navigation bundle.
         */
        val announcementTypes: List<*>

        val receivers: List<*>

        val groups: List<*>
    }

    interface Model {
        suspend fun getAnnouncementTypes(): Result<*>

        suspend fun getGroups(): Result<*>

        suspend fun getReceivers(): Result<*>
    }
}
