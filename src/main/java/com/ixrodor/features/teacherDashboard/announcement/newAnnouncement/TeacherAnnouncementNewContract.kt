package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

/**
 * Groups the Model, View and Presenter roles for the new-announcement screen; Model declares no
 * members.
 */
interface TeacherAnnouncementNewContract {
    interface Model {}

    /**
     * Besides its own methods, View must provide click handling, form validation, a network-error
     * dialog, connectivity checks and initial strings.
     */
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, NetworkConnection, InitialString {
        fun setPresenter(presenter: Presenter)
        fun showList(list: List<Any?>)
        fun showAttachments(list: ArrayList<Attachment>)
        fun setSelectedItems(list: ArrayList<TeacherAnnouncementOptions>)
        fun getSelectedItems(): ArrayList<TeacherAnnouncementOptions>?
        fun getSavedState(): Bundle?
        fun showItems(list: List<Any?>?)
        fun clearForm()
        fun setEnabled(enabled: Boolean)
        fun showEmptyState()
        fun getSignal(list: List<Any?>?): Signal
    }

    /**
     * Presenter also takes lifecycle callbacks through LifeCycle.
     */
    interface Presenter : LifeCycle {
        fun onSubmit()
        fun onRefresh()
        fun setAnnouncements(list: List<Any?>)
        fun isValid(): Boolean
    }
}
