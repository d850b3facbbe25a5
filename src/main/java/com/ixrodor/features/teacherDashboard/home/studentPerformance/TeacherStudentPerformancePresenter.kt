/*
 * Loads the teacher's classroom subjects when resumed and pushes the outcome to the view. The
 * coroutines run on the main dispatcher in a scope tied to job, so onDestroy cancels any fetch
 * still in flight.
 */
package com.ixrodor.features.teacherDashboard.home.studentPerformance

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.ClassroomModel
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TeacherStudentPerformancePresenter(val view: TeacherStudentPerformanceContract.View) : TeacherStudentPerformanceContract.Presenter{

    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)

    private val classroomModel = ClassroomModel()

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    override fun onResume() {

        view.initialize()

        // Without a connection, no request is made and the view only shows its retry snackbar.
        if (view.isConnected()) {

            scope.launch {
                when (val response = classroomModel.fetchClassroomSubjects()) {
                    is Result.Success -> {
                        val list = response.data
                        // An empty list switches the title to the no-classes text and still goes
                        // to the adapter.
                        view.showNoClasses(list.isEmpty())
                        view.showSubjects(list)
                        view.setLoading(false)
                    }
                    is Result.Error -> {
                        view.showError(response.error.message)
                        view.setLoading(false)
                    }
                }
            }


        } else view.onRetry()
    }
}
