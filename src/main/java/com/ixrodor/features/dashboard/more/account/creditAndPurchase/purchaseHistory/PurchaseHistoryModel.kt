/*
 * Fetches purchase history through an ApiService that Koin injects, passing the response through
 * ApiHelper.toResult; being suspend, it must be called from a coroutine.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PurchaseHistoryModel
    : KoinComponent, PurchaseHistoryContract.Model {

    // Resolved lazily, on the first call to getPurchaseHistory.
    private val apiService: ApiService by inject()

    suspend fun getPurchaseHistory() =
        ApiHelper.toResult(apiService.getPurchaseHistory())

}
