/*
 * Fetches the credit history from the API service and wraps the reply in a Result for the
 * presenter.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CreditHistoryModel : KoinComponent, CreditHistoryContract.Model {
    private val apiService: ApiService by inject()

    suspend fun fetchCreditHistory() =
        ApiHelper.toResult(apiService.getCreditHistory())
}
