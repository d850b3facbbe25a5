/*
 * Loads the teachers of the selected classroom, each with a content total, and hands them to the
 * view. onResume attaches listeners to the view's signals. A classroom detail with an id sets
 * classId and calls getClassTeachers, a true swipe refresh calls it again, the class signal
 * scrolls to top, and a joinClass click reloads the classroom. getClassTeachers fetches teachers
 * by role, then fetches each teacher's total in turn and shows the list after the loop. onDestroy
 * removes the parent listeners and cancels the scope and job.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDAO
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.parseIntOrZero
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TeacherContentPresenter(private val view: TeacherContentContract.View) :
    TeacherContentContract.Presenter {
    private val compositeSignal = CompositeSignal()
    /**
     * Passed into the scope's creation; onDestroy cancels both, which stops any load still
     * running.
     */
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private val model = TeacherContentModel()
    private val teachersContent = arrayListOf<TeacherContentDAO>()
    /**
     * Empty until a classroom detail with an id arrives, so a load before that sends an empty
     * class id.
     */
    private var classId = ""
    private val contentSignal = Signal<Any>()
    /**
     * Reset to 0 at the start of each load. It stays 0 unless a listed teacher's userId equals
     * UserUtil.userId. It can become null if that teacher has no teacherId.
     */
    private var currentTeacherId: Int? = 0
    /**
     * Does nothing until onResume replaces it, so onDestroy can call it unconditionally.
     */
    private var removeParentListeners: () -> Unit = {}

    init {
        view.setPresenter(this)
    }

    fun getClassTeachers() {
        view.setSwipeRefreshEnabled(true)
        if (view.isConnected()) {
            scope.launch {
                // Only the exact role "Student" takes the student call. Any other role goes
                // through the parent call with the view's child id.
                when (val result = if (view.getRole() == "Student") {
                    model.getClassTeachers(classId)
                } else {
                    model.getParentClassTeachers(classId, view.getChildId())
                }) {
                    is com.ixrodor.api.Result.Success -> {
                        // Connectivity is checked again after the first fetch. If it has dropped,
                        // nothing is shown and onRetry is not called.
                        if (view.isConnected()) {
                            scope.launch {
                                // Rows are collected here, so a teacher whose content call fails
                                // gets no row. For example, with three teachers where the second
                                // fails, two rows are shown along with one error.
                                val tempList = arrayListOf<TeacherContentDAO>()
                                currentTeacherId = 0
                                if (result.data.isNotEmpty()) {
                                    for (data in result.data) {
                                        // Students request with 0, parents with the selected child's id
                                        when (val contentResult = model.getClassTeachersContent(
                                            if (view.getRole() == "Student") 0 else view.getChildId()
                                                .parseIntOrZero(),
                                            data.teacherId ?: 0,
                                            classId.parseIntOrZero(),
                                            0
                                        )) {
                                            is com.ixrodor.api.Result.Success -> {
                                                tempList.add(
                                                    TeacherContentDAO(
                                                        data.name.orEmpty(),
                                                        data.teacherId ?: 0,
                                                        data.userId ?: 0,
                                                        contentResult.data.totalCount
                                                    )
                                                )
                                                // If several teachers match the signed-in user, the
                                                // last match wins.
                                                if (data.userId == UserUtil.userId) {
                                                    currentTeacherId = data.teacherId
                                                }
                                            }
                                            is com.ixrodor.api.Result.Error -> view.showError(
                                                contentResult.error.message
                                            )
                                        }
                                        // The shared list is replaced after every teacher, so
                                        // mid-loop it holds the teachers processed so far. The
                                        // view receives it only after the loop.
                                        teachersContent.clear()
                                        teachersContent.addAll(tempList)
                                    }
                                } else {
                                    // With no teachers, the view still gets an empty list and a
                                    // currentTeacherId of 0.
                                    teachersContent.clear()
                                    teachersContent.addAll(listOf())
                                }
                                view.showTeacherContent(
                                    teachersContent,
                                    contentSignal,
                                    currentTeacherId
                                )
                            }
                        }
                    }
                    is com.ixrodor.api.Result.Error -> view.showError(
                        result.error.message
                    )
                }
            }
        } else {
            view.onRetry()
        }
    }

    override fun onDestroy() {
        // Releases the joinClass signal collected in onResume before the coroutines are cancelled.
        compositeSignal.clear()
        removeParentListeners()
        scope.cancel()
        job.cancel()
    }

    override fun onResume() {
        view.setSwipeRefreshEnabled(false)
        view.initialize()
        view.getSwipeRefreshSignal().addListener {
            // Only a true value reloads. Other values from the refresh signal are ignored.
            if (it == true) getClassTeachers()
        }

        // The cast is unchecked. If the click data has no "joinClass" entry, the cast yields null
        // and no listener is added.
        @Suppress("UNCHECKED_CAST")
        val joinedClassListener =
            view.getClickData()["joinClass"] as Signal<Any>?
        joinedClassListener?.let {
            it.addListener { view.reloadClassroom() }
            compositeSignal.signals.add(it)
        }

        val classroomDetailSignal = view.getClassroomDetailSignal()
        val classroomDetailListener: (ClassroomDetailPojo?) -> Unit = { classroom ->
            classroom?.let {
                // Only a classroom with an id starts a load. Otherwise refresh is disabled and the
                // loading state is closed.
                if (classroom.id.isNotEmpty()) {
                    classId = classroom.id.toString()
                    view.setPosition(classroom.id ?: 0)
                    // The class's name, which the rows hand on (as CLASS) to the folders and the share screen's title.
                    view.setSelectedChildId(classroom.className.orEmpty())
                    view.showProgress()
                    getClassTeachers()
                } else {
                    view.setSwipeRefreshEnabled(false)
                    view.showProgress()
                    view.hideLoading()
                }
            }
        }
        // Added to a signal owned by the view, so the listener must be removed again through
        // removeParentListeners.
        classroomDetailSignal.addListener(classroomDetailListener)
        val classSignal = view.getClassSignal()
        val classListener: (Any) -> Unit = { view.scrollToTop() }
        classSignal.addListener(classListener)
        // The parent's signals outlive this presenter, so onDestroy takes these listeners off them.
        removeParentListeners = {
            classroomDetailSignal.removeSlot(classroomDetailListener)
            classSignal.removeSlot(classListener)
        }
    }
}

/** The number in the text, or 0 (utils parseIntOrZero). */
private fun String?.parseIntOrZero() = com.ixrodor.utils.parseIntOrZero(this)
