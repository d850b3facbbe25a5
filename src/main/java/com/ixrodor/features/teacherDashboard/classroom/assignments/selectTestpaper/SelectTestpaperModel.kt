/*
 * Fetches testpaper history from the injected ApiService, sending "competency" when the flag is
 * true and "standard" otherwise, and wraps the call through ApiHelper.apiResult; because it
 * suspends, it must run inside a coroutine.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectTestpaperModel : SelectTestpaperContract.Model, KoinComponent {
    private val apiService: ApiService by inject()
    suspend fun getTestpaperHistory(isCompetency: Boolean) =
        ApiHelper.apiResult(
            apiService.getTestpaperHistory(
                "",
                "",
                if (isCompetency) "competency" else "standard"
            )
        )
}
