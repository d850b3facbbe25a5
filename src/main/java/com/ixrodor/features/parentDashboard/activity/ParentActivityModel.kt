/*
 * Each function makes one ApiService call for a student and passes the response to
 * ApiHelper.toResult, so callers get a Result of the matching pojo rather than the raw response.
 * The only state is the injected service, so the calls can run in any order. The three range
 * functions take start, student, end, while the service calls below take the student first.
 */
package com.ixrodor.features.parentDashboard.activity

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityResultPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ProfileCreditDetailPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.SessionTimingPojo
import com.ixrodor.features.parentDashboard.activity.helper.pojos.StudentSummaryPojo
import com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos.StudentDetailPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Requests behind the child activity screen. Dates are sent as the dash dates the presenter
 * formats.
 */
class ParentActivityModel : ParentActivityContract.Model, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a module providing ApiService must be started
     * before any request runs.
     */
    private val apiService: ApiService by inject()

    /**
     * Takes the id as a String, unlike the Int? of the other calls, and uses the intel summary
     * endpoint, not the date-range getStudentSummary below.
     */
    suspend fun getStudentDetail(studentId: String): Result<StudentDetailPojo> =
        ApiHelper.toResult(apiService.getIntelStudentSummary(studentId))

    /**
     * A teacher viewing a student gets the classes assigned to that student; a parent gets the
     * child's classes.
     */
    suspend fun getChildClasses(studentId: Int?, isTeacher: Boolean): Result<List<ChildClassPojo>> =
        ApiHelper.toResult(
            if (isTeacher) apiService.getAssignedClasses(studentId)
            else apiService.getChildClasses(studentId)
        )

    /**
     * Sends one date with the student id; a null id goes to the service unchanged.
     */
    suspend fun getActivityDetail(studentId: Int?, date: String): Result<DetailActivityResultPojo> =
        ApiHelper.toResult(apiService.getStudentActivityDetail(studentId, date))

    /**
     * Arguments are reordered here: callers pass startDate first, but the service gets studentId,
     * then startDate, then endDate.
     */
    suspend fun getProfileCredit(startDate: String, studentId: Int?, endDate: String): Result<ProfileCreditDetailPojo> =
        ApiHelper.toResult(apiService.getProfileCredit(studentId, startDate, endDate))

    /**
     * Same reordering as getProfileCredit: the student id goes first to the service.
     */
    suspend fun getSessionTiming(startDate: String, studentId: Int?, endDate: String): Result<SessionTimingPojo> =
        ApiHelper.toResult(apiService.getSessionTiming(studentId, startDate, endDate))

    /**
     * Same reordering again, to the date-range summary endpoint.
     */
    suspend fun getStudentSummary(startDate: String, studentId: Int?, endDate: String): Result<StudentSummaryPojo> =
        ApiHelper.toResult(apiService.getStudentSummary(studentId, startDate, endDate))
}
