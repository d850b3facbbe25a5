/*
 * Declares the contract between the student-performance bottom sheet and its presenter: the
 * presenter exposes only lifecycle callbacks, while the view receives loading, empty-state and
 * subject-list updates.
 */
package com.ixrodor.features.teacherDashboard.home.studentPerformance

import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection

interface TeacherStudentPerformanceContract {

    interface View: Dialog.NetworkError, Dialog.Status.Error, NetworkConnection, BottomDialog.DashboardItems, InitialString{
        fun setPresenter(presenter: Presenter)
        fun setLoading(loading: Boolean)
        fun showNoClasses(noClasses: Boolean)
        /**
         * Items are untyped and passed straight to the list adapter.
         */
        fun showSubjects(subjects: List<Any>)
    }

    interface Presenter : LifeCycle {

    }
}
