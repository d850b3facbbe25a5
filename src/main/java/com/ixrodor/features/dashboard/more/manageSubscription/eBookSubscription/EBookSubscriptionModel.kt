/*
 * Fetches e-book subscriptions from the injected ApiService and wraps the response into a Result
 * through ApiHelper.toResult, which the presenter splits into Success and Error.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription

import com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.helper.EBookSubscriptionPojo
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EBookSubscriptionModel : KoinComponent, EBookSubscriptionContract.Model {
    /**
     * Resolved lazily by Koin on first access.
     */
    private val apiService: ApiService by inject()
    suspend fun getEbookSubscriptions(): Result<List<EBookSubscriptionPojo>> {
        return ApiHelper.toResult(apiService.getEbookSubscriptions())
    }
}
