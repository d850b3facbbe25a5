/*
 * Defines the contract for submitting an announcement: a View that takes in many shared listener,
 * dialog and resource interfaces plus its own loader, form and empty-state controls, a Presenter
 * with a single submit entry point on top of LifeCycle, and an empty Model type. The presenter is
 * handed to the view through setPresenter.
 */
package com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.submitAnnouncement

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.base.listener.Resource
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitConsentPojo
import com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementSubmitGeneralPojo

interface SubmitAnnouncementContract {
    interface View : Listener.Click, Dialog.Status.Error, NetworkConnection, InitialString,
        Resource.StringResource, Dialog.Status.Success, Dialog.ProgressDialog.Toggle,
        Dialog.NetworkError {
        fun setPresenter(presenter: Presenter)
        /** A string of the screen, under the name the presenter reads it by. */
        fun getString(id: Int): String
        fun showLoader()
        fun hideLoader()
        fun showForm()
        fun setSubmitEnabled(show: Boolean)
        fun showEmptyState()

        fun getLocalizedString(id: Int): String

        /**
         * Restates the progress dialog toggle inherited from Dialog.ProgressDialog.Toggle as part
         * of this view's own contract.
         */
        override fun onToggle(show: Boolean)
    }

    interface Presenter : LifeCycle {
        /**
         * Every pojo argument is nullable, so an implementation has to cope with any of them being
         * absent, whatever the announcement type and prefix are.
         */
        fun submitAnnouncement(prefix: String, announcementType: String, generalPojo: AnnouncementSubmitGeneralPojo?, consentPojo: AnnouncementSubmitConsentPojo?, itemPojo: TeacherAnnouncementItemPojo?)
    }

    /**
     * Has no members; SubmitAnnouncementModel implements it and adds its own suspend calls.
     */
    interface Model {
    }
}
