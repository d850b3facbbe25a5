/*
 * Fetches a page of payment transactions through the injected ApiService and hands the response to
 * ApiHelper.handleResponse, whose Result the presenter matches.
 */
package com.ixrodor.features.dashboard.more.paymentTransaction

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentTransactionModel: PaymentTransactionContract.Model, KoinComponent {
    /**
     * Lazily resolved from Koin on first use, not at construction.
     */
    private val apiService by inject<ApiService>()

    suspend fun getTransactions(page: Int?, size: Int?, isAscending: Boolean?) =
        ApiHelper.handleResponse(apiService.getPaymentTransactions(page, size, isAscending))
}
