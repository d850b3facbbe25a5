package com.ixrodor.features.teacherDashboard.announcement

import android.os.Parcelable
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

/**
 * MVP contract for the announcement screen.
 */
interface TeacherAnnouncementContract {

    interface View : Listener.Click, Dialog.NetworkError,
        Dialog.Status.Error, NetworkConnection,
        InitialString {

        fun setPresenter(presenter: Presenter)

        fun openNewAnnouncement()

        fun goBack()
    }

    interface Presenter : LifeCycle {

        /**
         * The presenter supplies the receivers, groups and types that are handed on to the
         * new-announcement screen. Receivers must be Parcelable because they go into a parcelable
         * array list.
         */
        fun getReceivers(): List<Parcelable>

        fun getGroups(): List<Any>

        fun getAnnouncementTypes(): List<Any>
    }

    interface Model
}
