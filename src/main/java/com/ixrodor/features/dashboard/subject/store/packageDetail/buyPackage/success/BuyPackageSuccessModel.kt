/*
 * Sends a package subscription to the API and wraps the response with ApiHelper.toResult. The
 * ApiService comes from Koin and is resolved lazily on first use.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.success

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BuyPackageSuccessModel : KoinComponent,
    BuyPackageSuccessContract.Model {

    private val apiService: ApiService by inject()

    suspend fun subjectPackageSubscription(subscription: SubjectPackageSubscription) = ApiHelper.toResult(
        apiService.subjectPackageSubscription(subscription)
    )
}
