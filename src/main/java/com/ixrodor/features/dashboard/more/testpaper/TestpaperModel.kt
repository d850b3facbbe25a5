/*
 * Implements the testpaper contract's model by forwarding each call to ApiService and passing that
 * call's response through ApiHelper.toResult. The service is fetched from Koin lazily, on the
 * first call to any method, and reused after that. No other state is kept, so the methods can be
 * called in any order.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.LazyThreadSafetyMode

class TestpaperModel : TestpaperContract.Model, KoinComponent {

    /**
     * SYNCHRONIZED means that concurrent first calls resolve the service only once, and every
     * later call reads the cached instance.
     */
    private val apiService: Lazy<ApiService> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getApiService() }
    private fun getApiService() = get<ApiService>()

    override suspend fun getTestpaperSubmissionHistory(pageNumber: String) =
        ApiHelper.toResult(apiService.value.getSelfTestpaperHistory(pageNumber))

    override suspend fun duplicateTestpaperHistory(pageNumber: String) =
        ApiHelper.toResult(apiService.value.duplicateTestpaperHistory(pageNumber))

    override suspend fun deleteTestpaperHistory(pageNumber: String) =
        ApiHelper.toResult(apiService.value.deleteTestpaperHistory(pageNumber))

    override suspend fun resendEmailVerification() =
        ApiHelper.toResult(apiService.value.resendVerifyEmail())

    override suspend fun getTestpaperHistory(
        pageNumber: String,
        correlationId: String,
        predefinedType: String
    ) = ApiHelper.toResult(
        apiService.value.getTestpaperHistory(
            pageNumber, correlationId, predefinedType
        )
    )

    override suspend fun getTestpaperSubjects() =
        ApiHelper.toResult(apiService.value.getTestpaperSubjects())


}
