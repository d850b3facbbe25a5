/*
 * Wraps `ApiService` requests for student and parent task lists and for upcoming sessions, passing
 * each response through `ApiHelper.toResult`. The service is injected lazily through Koin. Every
 * call is a suspend function, so it must run inside a coroutine.
 */
package com.ixrodor.features.dashboard.taskList.todayTask

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TodayTaskModel: KoinComponent, TodayTaskContract.Model {
    private val apiService: ApiService by inject()


    /**
     * Sends false and 0 as fixed arguments for every caller.
     */
    suspend fun getParentsUpcomingSession() =
        ApiHelper.toResult(apiService.getParentUpcomingSessions(false, 0))

    suspend fun getUpcomingSession() =
        ApiHelper.toResult(apiService.getUpcomingSessions(false))

    /**
     * Asks for page 1 with `take` set to 10000, fetching the list in one request instead of
     * paging.
     */
    suspend fun getTaskList() = ApiHelper.toResult(
        apiService.getStudentTasks(page = 1, take = 10000)
    )

    suspend fun getTaskListUpcoming() = ApiHelper.toResult(
        apiService.getStudentTasksUpcoming(page = 1, take = 10000)
    )

    suspend fun getParentsTaskList(studentId: Int) = ApiHelper.toResult(
        apiService.getParentStudentTasks(studentId = studentId, page = 1, take = 10000)
    )

    suspend fun getParentsTaskListUpcoming(studentId: Int) = ApiHelper.toResult(
        apiService.getParentStudentTasksUpcoming(studentId = studentId, page = 1, take = 10000)
    )

    /**
     * `userId` may be null and is forwarded unchanged.
     */
    suspend fun getUpcomingInClassSession(isInClass: Boolean, userId: Int?) =
        ApiHelper.toResult(apiService.getUpcomingInClassSessions(isInClass, userId = userId))
}
