/*
 * Presenter for the attendance report: it registers itself with the view when built. On resume it
 * connects the view's named click signals to view actions and then shows the sheet and pager.
 * Attendance changes are sent through the model in coroutines that run on the main thread.
 * onDestroy disposes the connected signals and cancels the coroutines.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport.PresentReportModel
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AttendanceReportPresenter(val view: AttendanceReportContract.View) :
    AttendanceReportContract.Presenter {

    /**
     * Collects each connected signal so that onDestroy can dispose all of them at once.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * Results arrive on the main dispatcher, so view calls are made there. The scope is parented
     * by job, so cancelling it stops pending submissions.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val model = PresentReportModel()

    init {
        view.setPresenter(presenter = this)
    }

    override fun submitAttendance(
        id: String,
        userName: String,
        timeId: String,
        radioResId: Int,
        position: Int,
        userId: String
    ) {
        // When the view reports no connection, nothing is sent and no error is shown.
        if (view.isConnected()) {
            scope.launch {

                when (val result = model.toggleAttendancePatch(userId, timeId, radioResId)) {
                    is Result.Success<*> -> {
                        view.showAttendanceMarked(radioResId, userName)
                        // The item index is radioResId minus one, so radioResId 1 refreshes item
                        // 0.
                        view.refreshItem(radioResId - 1)
                        view.signal.emit(position)
                    }
                    is Result.Error -> {
                        val errorMessage = result.error.message
                        view.showError(errorMessage)
                    }
                }
            }
        }

    }

    override fun onResume() {
        // Each of the back, dialogBack and update signals is connected only if its key is present
        // in the map.
        view.clickListeners.let { map ->

            map["back"]?.let { signal ->
                signal.connect {
                    view.navigateBack()
                }
                signals.add(signal)
            }

            map["dialogBack"]?.let { signal ->
                signal.connect {
                    view.dismissBottomSheet()
                }
                signals.add(signal)
            }

            map["update"]?.let { signal ->
                signal.connect {
                    view.saveAttendance()
                }
                signals.add(signal)
            }
        }

        // The bottom sheet is shown first, then initialized, and the view pager is set up last.
        view.showBottomSheet()
        view.initialize()
        view.setupViewPager()
    }

    override fun onDestroy() {
        signals.dispose()
        job.cancel()
        scope.cancel()
    }

}
