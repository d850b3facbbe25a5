/*
 * Fetches a testpaper history from the API. The Koin-injected ApiService makes the call, and
 * ApiHelper's toResult turns the response into the Result that the view model matches on.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.testpaper.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.tv.teacher.testpaper.domain.TestpaperRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TestpaperRepoImpl : KoinComponent, TestpaperRepository {

    /** DI **/
    private val apiService: Lazy<ApiService> = inject()

    ///////////////////////////////////////////////////////////////////////////
    // API callbacks
    ///////////////////////////////////////////////////////////////////////////
    suspend fun getTestpaperHistory(
        courseItemId: String,
        moduleId: String,
        resultAccess: String
    ) = with(ApiHelper) {
        // ApiService is resolved on the first read of value, not when the repository is built. All
        // three arguments pass through unchanged.
        apiService.value.getTestpaperHistory(courseItemId, moduleId, resultAccess).toResult()
    }

}
