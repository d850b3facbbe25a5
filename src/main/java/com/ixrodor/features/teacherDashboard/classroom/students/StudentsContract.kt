/*
 * Declares the students screen's view operations, its presenter and its data model. The view
 * exposes display and state calls and hands back Signal objects for list events, refresh and the
 * classroom, while the model fetches one page of general student summaries.
 */
package com.ixrodor.features.teacherDashboard.classroom.students

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentIvyListItem
import com.ixrodor.utils.signal.Signal

interface StudentsContract {
    interface View : Dialog.NetworkError, Dialog.Status.Error, NetworkConnection,
        InitialString {
        fun setPresenter(presenter: Presenter)
        /**
         * Returns a signal tied to the list that was just displayed, so listeners must attach to
         * the signal from the latest call.
         */
        fun showStudents(students: List<StudentIvyListItem>): Signal<Any?>
        fun showProgress()
        fun hideProgress()
        fun navigateToStudentProfile(student: StudentIvyListItem)
        fun clearSearch()
        fun showNoStudents()
        fun setRefreshEnabled(shouldEnable: Boolean)
        fun getRefreshSignal(): Signal<Any?>
        fun setResultNotFoundVisible(shouldShow: Boolean)
        fun getSearchClickListeners(): HashMap<String, String>?
        fun getClassroomSignal(): Signal<Any>

        override fun showError(title: String?, message: String?)
    }

    interface Presenter : LifeCycle

    interface Model {
        /**
         * Called without arguments, this asks for page 1 of up to 1000 entries. The overriding
         * implementation inherits these defaults, and its Any result is whatever
         * ApiHelper.toResult produced.
         */
        suspend fun getGeneralStudentSummaryList(
            query: String,
            page: Int? = 1,
            pageSize: Int? = 1000,
        ): Any
    }
}
