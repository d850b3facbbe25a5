/*
 * Wraps three suspend ApiService calls for the Ivy report feature: the class detail, the student
 * report and the teacher report. Each call passes its arguments through unchanged and hands the
 * response to ApiHelper.toResult, so callers get that helper's result type rather than the raw
 * response. The student and teacher calls take the same four values, except the last one is a
 * userId in one and a studentId in the other.
 */
package com.ixrodor.features.dashboard.subject.ivy.report

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * As a KoinComponent it can resolve its dependencies from the Koin container without constructor
 * injection.
 */
class IvyReportModel: KoinComponent, IvyReportContract.Model {
    /**
     * Koin resolves this lazily on first access, so ApiService must be registered before any fetch
     * method runs.
     */
    private val apiService: ApiService by inject()

    /**
     * Fetches the Ivy class details
     */
    suspend fun getIvyClassDetail(studentId: String?) =
        ApiHelper.toResult(apiService.getIvyClassDetail(studentId))

    /**
     * Fetches the student's Ivy report
     */
    suspend fun getStudentIvyReport(
        classId: Int?,
        subjectId: String?,
        groupId: String?,
        userId: Int?
    ) = ApiHelper.toResult(
        apiService.getStudentIvyReport(
            classId,
            subjectId,
            groupId,
            userId
        )
    )

    /**
     * Fetches the Ivy report for a teacher
     */
    suspend fun getTeacherIvyReport(
        classId: Int?,
        subjectId: String?,
        groupId: String?,
        studentId: Int?
    ) = ApiHelper.toResult(
        apiService.getTeacherIvyReport(
            classId,
            subjectId,
            groupId,
            studentId
        )
    )
}
