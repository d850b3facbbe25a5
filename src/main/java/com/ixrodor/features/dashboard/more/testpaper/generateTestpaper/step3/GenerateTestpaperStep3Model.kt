/*
 * Forwards each test-paper request to the Koin-injected ApiService and wraps every response with
 * ApiHelper.toResult, adding no logic of its own. A token comes from the chosen IDs, and the info
 * and save calls take a token string.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step3

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperTokenDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperUpdateDAO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GenerateTestpaperStep3Model : GenerateTestpaperStep3Contract.Model, KoinComponent {

    /**
     * Koin's inject() resolves lazily, so a missing binding fails on the first request, not when
     * the model is built.
     */
    private val apiService : ApiService by inject()

    /**
     * The IDs go into the DAO unchanged and may be null; note the DAO gets mediumId before
     * subjectId, unlike this parameter list.
     */
    override suspend fun getTestpaperToken(
        themeId: String?,
        subjectId: String?,
        mediumId: String?,
        lcoId: String?,
        difficultyId: String?
    ) = ApiHelper.toResult(
        apiService.getTestpaperToken(TestpaperTokenDAO(themeId, mediumId, subjectId, lcoId, difficultyId))
    )

    override suspend fun getTestpaperInfo(token: String) =
        ApiHelper.toResult(apiService.getTestpaperInfo(token))

    override suspend fun saveTestpaper(token: String) =
        ApiHelper.toResult(apiService.saveTestpaper(token))

    override suspend fun updateTestpaper(data: TestpaperUpdateDAO) =
        ApiHelper.toResult(apiService.updateTestpaper(data))
}
