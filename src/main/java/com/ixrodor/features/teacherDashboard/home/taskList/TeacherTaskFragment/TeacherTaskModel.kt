/*
 * Fetches the teacher's task lists from the injected ApiService and wraps each raw response
 * through ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.TeacherTaskFragment

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherTaskModel : KoinComponent, TeacherTaskContract.Model {
    /**
     * Resolved lazily by Koin on first use, so an ApiService binding must be registered before
     * either fetch runs.
     */
    private val apiService: ApiService by inject()

    suspend fun getInClassTaskList(isMarked: Boolean) =
        ApiHelper.toResult(
            apiService.getInClassTaskList(
                isMarked,
                null,
                null,
                null,
                null,
                null
            )
        )

    suspend fun getTaskList() =
        ApiHelper.toResult(apiService.getTeacherTask(1, 10000))
}
