/*
 * Drives the present-attendance report screen. It fetches the report for the view's status code,
 * title and session id, then hands the returned Data to the view. It fetches again whenever the
 * refresh signal emits true or the parent signal emits, and after a successful toggle. All
 * coroutines run on the main dispatcher under one Job, which onDestroy cancels.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport

import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.helper.Data
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PresentReportPresenter(private val view: PresentReportContract.View) : PresentReportContract.Presenter {
    private val signals = CompositeSignal()

    /**
     * Parent of every launched coroutine, so cancelling it stops pending requests.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Created directly rather than injected; its ApiService still comes from Koin.
     */
    private val model = PresentReportModel()

    init {
        view.setPresenter(this)
    }

    /** The screen starts this presenter with onResume(); the set-up is onCreate's. */
    override fun onResume() = onCreate()

    override fun onCreate() {
        // The view's title is passed as the classId argument. The view values are read again on
        // every refetch, so each request uses the current ones.
        getAttendanceReport(view.getStatusCode(), view.getTitle(), view.getSessionId(), view.isInClass())

        // Only a true emission refetches; false or null is ignored.
        view.getRefreshSignal().addListener {
            if (it == true)
                getAttendanceReport(view.getStatusCode(), view.getTitle(), view.getSessionId(), view.isInClass())
        }

        // Any emission from the parent signal refetches, whatever its value.
        view.getParentSignal().addListener {
            getAttendanceReport(view.getStatusCode(), view.getTitle(), view.getSessionId(), view.isInClass())
        }
    }

    override fun getAttendanceReport(status : Int, classId: String, roomId: String, refresh: Boolean) {
        // With no connection, nothing is requested and the view is left unchanged.
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getAttendanceByStatus(classId, status, roomId)) {
                    is Result.Success<*> -> {
                        with(view) {
                            // The success payload is cast to Data; any other type throws
                            // ClassCastException inside the coroutine.
                            setView(result.data as Data)
                        }
                    }
                    is Result.Error -> {
                        with(view) {
                            hideLoading()
                            showError(result.error.message)
                        }
                    }
                }
            }
        }
    }

    private fun toggleAttendance(classId: String, roomId: String, studentId: Int, studentRef : String) {
        scope.launch {
            when (val result = model.toggleAttendance(classId, roomId, studentId)) {
                is Result.Success<*> -> {
                    with(view) {
                        showMarked(studentId, studentRef)
                        // The tab index is studentId minus one, so student 3 selects tab 2.
                        showAttendanceTab((studentId -1))
                        // Refetches the report so the list shows the toggled state.
                        getAttendanceReport(getStatusCode(), getTitle(), getSessionId(), isInClass())
                    }
                }
                is Result.Error -> {
                    with(view) {
                        hideLoading()
                        showError(result.error.message)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        signals.dispose()
        scope.cancel()
        job.cancel()
    }
}
