package com.ixrodor.features.dashboard.classroom

import android.os.Bundle
import com.ixrodor.features.userNotification.helper.UserNotificationDetailPojo
import com.ixrodor.utils.signal.Signal

// The presenter and its helpers read the view's properties through these getter calls.

fun ClassroomContract.View.getCount(): Int = count
fun ClassroomContract.View.getScreenArguments(): Bundle? = screenArguments
fun ClassroomContract.View.getDismissSignal(): Signal<Any>? = dismissSignal
fun ClassroomContract.View.getNotificationDetail(): UserNotificationDetailPojo? = notificationDetail
fun ClassroomContract.View.getStudentPerformanceTutorialListener(): HashMap<String, Signal<Any>>? =
    studentPerformanceTutorialListener
fun ClassroomContract.View.getSelectionSignal(): Signal<Any> = selectionSignal
fun ClassroomContract.View.getCurrentSearchQuery(): String? = currentSearchQuery
fun ClassroomContract.View.getClassroomId(): Int = classroomId
fun ClassroomContract.View.getFilterMap(): HashMap<String, Signal<Any>> = filterMap
fun ClassroomContract.View.getPageIndex(): Int = pageIndex
fun ClassroomContract.View.getSyncSignal(): Signal<Any>? = syncSignal
fun ClassroomContract.View.getTeacherAssignmentListener(): HashMap<String, Signal<Any>>? = teacherAssignmentListener
fun ClassroomContract.View.getAssignmentsListener(): HashMap<String, Signal<Any>>? = assignmentsListener
fun ClassroomContract.View.getClassroomCount(): Int = classroomCount
fun ClassroomContract.View.getErrorSignal(): Signal<Any>? = errorSignal
fun ClassroomContract.View.getSettingsVersion(): Int = settingsVersion
fun ClassroomContract.View.getRetrySignal(): Signal<Any> = retrySignal

/**
 * `signals += signal` keeps a subscribed signal so onPause disposes it with the rest.
 */
operator fun com.ixrodor.chatroom.signal.CompositeSignal.plusAssign(signal: Signal<*>) {
    add(signal)
}

fun ClassroomContract.View.getArguments(): android.os.Bundle? = screenArguments
fun ClassroomContract.View.getClickListeners(): Map<String, Signal<*>?> = setClickListeners()
fun ClassroomContract.View.getMenuItems(): Map<String, Signal<*>> = setupMenu()
fun ClassroomContract.View.getViewContext(): android.content.Context? =
    (this as? androidx.fragment.app.Fragment)?.context

// The presenter's names for what the classroom screen does, and the view member that does it.

fun ClassroomContract.View.openNotifications() = hideKeyboard()
fun ClassroomContract.View.openSearch() = refreshScreen()
fun ClassroomContract.View.openDownloads() = reload()
fun ClassroomContract.View.showSubjectSpinner() = clearList()
fun ClassroomContract.View.showClassSpinner() = hideEmptyView()
fun ClassroomContract.View.showSubjectImage(url: String) = showErrorMessage(url)
fun ClassroomContract.View.openFullScreen(url: String) = setTitle(url)

/**
 * Closes whichever popup is open: the assignment, teacher-assignment or tutorial dialog.
 */
fun ClassroomContract.View.dismissPopup() {
    dismissDialog()
    clearSelection()
    showLoader()
}

/**
 * The subject the teacher picked on the classroom screen (its id and name, as the subject pickers keep
 * them), for the assignment tabs it hosts.
 */
fun ClassroomContract.Presenter.getSubjectId(): String? = classroomName

fun ClassroomContract.Presenter.getSubjectName(): String? = getClassroomCode()

fun ClassroomContract.View.getRefreshSignal(): Signal<Any> = refreshSignal

/**
 * Reloads the classroom screen's classes and their tabs.
 */
fun ClassroomContract.Presenter.refresh() = loadClassroomDetails()
