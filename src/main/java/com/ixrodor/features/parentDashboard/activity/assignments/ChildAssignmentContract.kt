/*
 * Declares the MVP contract for the screen that lists a child's assignments for a class. The
 * presenter drives the View: it reads the arguments and the user role, shows the class and the
 * student header, and observes the Signals returned by showAssignments and setClassList to learn
 * which assignment was tapped and which class was picked.
 */
package com.ixrodor.features.parentDashboard.activity.assignments

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.parentDashboard.activity.assignments.helper.Item
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.utils.signal.Signal

interface ChildAssignmentContract {
    interface View : Listener.Click, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection, InitialString {
        fun getArguments(): Bundle?
        fun goBack()
        fun getStudentUserId(): String
        fun setLoading(value: Boolean)
        fun hideProgress()
        fun openClassSelector()
        fun openAssignment(it: Item)
        fun hideBottomSheet()
        fun attachPresenter(presenter: ChildAssignmentPresenter)
        fun showEmptyAssignments()
        fun showClassInfo(
            className: String?,
            subjectName: String?,
        )

        fun showAssignments(
            data: List<Item>?,
            cookie: SignedCookie?,
        ): Signal<Any>

        fun setupViews()
        fun showStudentHeader(
            studentName: String?,
            nickname: String?,
            photoUrl: String?,
            isShow: Boolean,
        )

        fun getUserRole(): String
        /**
         * position is -1 when the selected class isn't in the list and null when the list is null;
         * the returned Signal, when present, emits the picked class.
         */
        fun setClassList(position: Int?, classList: List<ChildClassPojo>?): Signal<Any>?
    }

    interface Model
    interface Presenter : LifeCycle {
        fun onCloseBottomSheet()
    }
}
