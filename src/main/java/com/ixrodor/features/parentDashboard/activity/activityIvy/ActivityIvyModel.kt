/*
 * Loads a student's average tree for a course and chapter by calling the API service and
 * converting its response into a Result through ApiHelper.toResult.
 */
package com.ixrodor.features.parentDashboard.activity.activityIvy

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityIvyModel : KoinComponent, ActivityIvyContract.Model {
    /**
     * Resolved lazily from Koin on first access.
     */
    private val apiService: ApiService by inject()
    suspend fun fetchAverageTree(courseId: Int, chapterId: String): Result<LibraryAverageTreePojo> {
        return ApiHelper.toResult(
            apiService.getStudentAverageTree(
                courseId.toInt(),
                chapterId
            )
        )
    }

}
