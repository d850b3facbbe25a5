/*
 * Defines how the teacher-content screen and its presenter talk to each other. The View supplies
 * event signals (swipe refresh, class selection, classroom detail, join) and rendering calls, and
 * takes click, network, error-dialog and initial-string roles from its parent interfaces.
 * Presenter adds nothing beyond LifeCycle, and Model declares no members.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent

import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

interface TeacherContentContract {
    interface View: Listener.Click, NetworkConnection, Dialog.Status.Error, Dialog.NetworkError, InitialString {

        fun getSwipeRefreshSignal(): Signal<Any>
        fun getClassSignal(): Signal<Any>

        /** The class the classroom screen selects, each time it changes. */
        fun getClassroomDetailSignal(): Signal<ClassroomDetailPojo?>
        fun getJoinSignal(): Signal<Any>

        /**
         * teacherContent is untyped; the fragment casts its elements to TeacherContentDAO when the
         * list is not empty.
         */
        fun showTeacherContent(teacherContent: ArrayList<*>, event: Signal<Any>, tabTranslation: Int?)
        fun scrollToTop()
        fun showProgress()
        fun reloadClassroom()
        fun hideLoading()
        fun getChildId(): String
        fun getRole(): String

        fun setPresenter(presenter: TeacherContentContract.Presenter)
        fun setSwipeRefreshEnabled(flag: Boolean)
        fun setSelectedChildId(childId: String)
        fun setPosition(position: Int)
    }

    interface Presenter: LifeCycle {
    }

    interface Model {
    }

}
