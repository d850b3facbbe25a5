/*
 * Declares the view, presenter and model roles of a grade-selection screen. The view exposes
 * submit and grade-item signals plus loading and enabling controls, the presenter needs only
 * lifecycle callbacks, and the model fetches grades through a suspending call that returns Result.
 */
package com.ixrodor.features.dashboard.socialGrade

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal
import com.ixrodor.features.dashboard.socialGrade.helper.GradeItemPojo

interface GradeSelectionContract {
    interface View : Listener.Click, Dialog.NetworkError, NetworkConnection, Dialog.Status.Error {
        fun getSubmitSignal(): Signal<Boolean>
        fun getGradeName(): String
        fun showLoading()
        fun hideLoading()
        fun setPresenter(presenter: Presenter)
        fun clearSelection()
        fun setEnabled(isEnabled: Boolean)
        fun setSubmitEnabled(isEnabled: Boolean)
        /**
         * It takes the grade items and returns a signal whose element type is left open.
         */
        fun getGradeItemSignal(gradeItems: List<GradeItemPojo>): Signal<*>

        /** The phone number the screen's field holds (getGradeName reads it). */
        fun getPhoneNumber(): String = getGradeName()

        /**
         * By default this passes the message unchanged to the inherited showErrorDialog.
         */
        fun showBadNewErrorAlert(message: String?) = showErrorDialog(message)
    }

    interface Presenter : LifeCycle
    interface Model {
        suspend fun getGrade(): com.ixrodor.api.Result<*>
    }
}
