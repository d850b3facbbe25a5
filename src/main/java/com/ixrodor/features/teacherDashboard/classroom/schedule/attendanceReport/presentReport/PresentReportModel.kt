/*
 * Forwards each attendance request to the Koin-injected ApiService and turns the raw response into
 * a Result with ApiHelper.toResult, so callers only handle success or error. Every method is a
 * suspend function, so it must be called from a coroutine.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.presentReport

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PresentReportModel : PresentReportContract.Model, KoinComponent {
    /**
     * Resolved by Koin on first use; apart from this service the model holds no state.
     */
    private val apiService: ApiService by inject()

    override suspend fun getAttendanceByStatus(classId: String, code: Int, roomId: String): Result<*> {
        // The service takes roomId, code, classId in that order, which differs from this method's
        // own parameter order.
        val response = apiService.getAttendanceStatusReport(roomId, code, classId)
        return ApiHelper.toResult(response)
    }

    override suspend fun getAttendanceStatus(): Result<*> {
        val response = apiService.getAttendanceReport(null, null, 0)
        return ApiHelper.toResult(response)
    }

    override suspend fun toggleAttendance(
        classId: String,
        roomId: String,
        studentId: Int
    ): Result<*> {
        val response = apiService.toggleAttendance(classId, roomId, studentId)
        return ApiHelper.toResult(response)
    }

    override suspend fun toggleAttendancePatch(
        classId: String,
        roomId: String,
        studentId: Int
    ): Result<*> {
        val response = apiService.toggleAttendancePatch(classId, roomId, studentId)
        return ApiHelper.toResult(response)
    }

}
