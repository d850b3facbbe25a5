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
         * Builds a selection signal over the given grade list, whatever its element type.
         */
        fun <T> getGradeItemSignal(list: MutableList<T>): Signal<*>
        fun getGradeItemSignal(gradeItems: List<GradeItemPojo>): Signal<*>
    }

    /**
     * The presenter needs only the LifeCycle callbacks.
     */
    interface Presenter : LifeCycle
    interface Model {
        suspend fun getGrade()
    }
}
