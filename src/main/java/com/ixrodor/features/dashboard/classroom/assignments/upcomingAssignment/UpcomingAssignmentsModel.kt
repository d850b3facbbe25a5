/*
 * Fetches upcoming assignments from the API for either a student or a teacher, passing the
 * caller's optional filters through unchanged and wrapping each response with ApiHelper.toResult.
 * Both requests always ask for page 1 with the same large item limit, so no paging state is kept
 * between calls.
 */
package com.ixrodor.features.dashboard.classroom.assignments.upcomingAssignment

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.utils.getStudentUpcomingAssignment
import com.ixrodor.utils.getTeacherUpcomingAssignment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpcomingAssignmentsModel : KoinComponent, UpcomingAssignmentContract.Model {

    /**
     * Sent as the page size on every request, and page 2 is never requested, so this is the most
     * items one call can return.
     */
    private val pageLimit = 10000
    private val pageNum = 1
    /**
     * Koin resolves this lazily on first use, so Koin must be started with an ApiService binding
     * before either method runs.
     */
    private val apiService: ApiService by inject()

    /**
     * Student endpoint; each filter is forwarded as given, nulls included.
     */
    override suspend fun getStudentUpcomingAssignment(
        isCompleted: Boolean?,
        isScheduled: Boolean?,
        classroomId: Int?,
        search: String?,
        startDate: String?,
        endDate: String?,
        subjectId: Int?
    ) = ApiHelper.toResult(
        apiService.getStudentUpcomingAssignment(
            page = pageNum,
            items = pageLimit,
            completed = isCompleted,
            scheduled = isScheduled,
            classroomId = classroomId,
            search = search,
            startDate = startDate,
            endDate = endDate,
            subjectId = subjectId
        )
    )

    /**
     * Same parameters and paging as the student method; only the endpoint call differs.
     */
    override suspend fun getTeacherUpcomingAssignment(
        isCompleted: Boolean?,
        isScheduled: Boolean?,
        classroomId: Int?,
        search: String?,
        startDate: String?,
        endDate: String?,
        subjectId: Int?
    ) = ApiHelper.toResult(
        apiService.getTeacherUpcomingAssignment(
            page = pageNum,
            items = pageLimit,
            completed = isCompleted,
            scheduled = isScheduled,
            classroomId = classroomId,
            search = search,
            startDate = startDate,
            endDate = endDate,
            subjectId = subjectId
        )
    )


}
