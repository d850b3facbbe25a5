/*
 * Connects the students view to the model. On resume, the view's classroom signal sets the shared
 * classId, clears the search and triggers a load, and the refresh signal reloads with the same id.
 * Each load runs on a coroutine scope bound to the main dispatcher, so view calls inside it run on
 * the main thread. onDestroy cancels that scope.
 */
package com.ixrodor.features.teacherDashboard.classroom.students

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentIvyListItem
import com.ixrodor.features.teacherDashboard.classroom.students.helper.StudentIvyListPojo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the general student summary list of the class chosen in the classroom screen, again on a
 * pull to refresh; a tapped student opens that student's activity.
 */
class StudentsPresenter(private val view: StudentsContract.View) : StudentsContract.Presenter {

    private val model: StudentsContract.Model = StudentsModel()
    /**
     * Cancelling this scope's Job in onDestroy ends any pending load. After that, any later launch
     * on it is cancelled at once.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Stays null until the classroom signal fires, and loads before then show the no-students
     * state instead of making a request.
     */
    private var classId: String? = null

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        // A null classroom or a null classroomId leaves classId null, so the load that follows
        // shows no students.
        view.getClassroomSignal().addSlot { result: Any? ->
            val classroom = result as ClassroomDetailPojo?
            classId = classroom?.classroomId?.toString()
            view.clearSearch()
            loadStudents()
        }
        view.getRefreshSignal().addSlot { loadStudents() }
        view.setRefreshEnabled(true)
    }

    private fun loadStudents() {
        val id = classId
        if (id == null) {
            view.hideProgress()
            view.showNoStudents()
            return
        }
        // Offline nothing is asked for; the spinner stops and the list stays as it was.
        if (!view.isConnected()) {
            view.hideProgress()
            return
        }
        view.showProgress()
        scope.launch {
            // The model call suspends here. The result decides which view state is shown.
            when (val response = model.getGeneralStudentSummaryList(id)) {
                is Result.Success<*> -> {
                    val students: List<StudentIvyListItem> =
                        (response.data as StudentIvyListPojo?)?.items ?: emptyList()
                    if (students.isEmpty()) {
                        view.hideProgress()
                        view.showNoStudents()
                    } else {
                        view.setResultNotFoundVisible(false)
                        // showStudents returns a signal. Each item emitted on it is cast back to
                        // StudentIvyListItem and opens that student's profile.
                        view.showStudents(students).addSlot {
                            view.navigateToStudentProfile(it as StudentIvyListItem)
                        }
                    }
                }
                is Result.Error -> {
                    view.hideProgress()
                    view.showError(response.error.message.toString())
                }
                else -> view.hideProgress()
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
