/*
 * Sends a coupon redemption request through the injected ApiService and wraps the response with
 * ApiHelper.toResult.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RedeemCouponModel : RedeemCouponContract.Model, KoinComponent {

    private val apiService: ApiService by inject()

    /**
     * Entries with null values are dropped before the call, so a null field is left out of the
     * request.
     */
    suspend fun redeemCoupon(body: Map<String, String?>) =
        ApiHelper.toResult(apiService.redeemCoupon(body.filterValues { it != null } as Map<String, Any>))
}
