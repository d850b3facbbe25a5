package com.ixrodor.features.teacherDashboard.classroom.assignments.report.publish.review

import com.ixrodor.base.listener.AttachmentCheck
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.Form
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.UpdateRemarksDAO

interface ReviewContract {
    interface Presenter : LifeCycle, AttachmentCheck.Presenter {

        fun onSubmit()
        fun isPublishable(): Boolean
        fun updateRemarks(id: String, updateRemarksDAO: UpdateRemarksDAO)
        /**
         * tabs and populations map onto PublishAssignmentDAO's submission and userIds lists.
         */
        fun publishAssignment(
            classId: String,
            assignmentId: String,
            tabs: ArrayList<String>,
            populations: ArrayList<Int>,
            title: String
        )
    }

    /**
     * The view owns the selection state. hasSelection and isSelectAll expose it, because onSubmit
     * takes no arguments.
     */
    interface View : Listener.Click, Form.ValidationX, Dialog.NetworkError, Dialog.Status.Error,
        InitialString, NetworkConnection, AttachmentCheck.View {
        fun setPresenter(presenter: Presenter)
        fun onPublishSuccess()
        /**
         * Values in extras may be null.
         */
        fun showRemarks(subTitle: String, reports: List<MapPojo>, extras: HashMap<String, Any?>)
        fun hasSelection(): Boolean
        fun isSelectAll(): Boolean
        fun setSelectAll(checked: Boolean)
        fun showProgress()
        fun hideProgress()
    }

}
