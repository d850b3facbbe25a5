/*
 * Fetches the subscriptions through the injected ApiService and wraps the response with
 * ApiHelper.toResult into the Result that the presenter branches on.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class IvySubscriptionModel : KoinComponent, IvySubscriptionContract.Model {
    private val apiService: ApiService by inject()

    suspend fun fetchIvySubscriptions() =
        ApiHelper.toResult(apiService.getIvySubscriptions())
}
