/*
 * Fetches the active testpaper subjects through the Koin-injected API service and wraps the
 * response in a Result; it suspends, so callers run it inside a coroutine.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GenerateTestpaperStep1Model : GenerateTestpaperStep1Contract.Model, KoinComponent {

    private val apiService: ApiService by inject()

    suspend fun getTestpaperSubjects(): Result<Any?> {
        return ApiHelper.toResult(apiService.getTestpaperActiveSubjects())
    }
}
