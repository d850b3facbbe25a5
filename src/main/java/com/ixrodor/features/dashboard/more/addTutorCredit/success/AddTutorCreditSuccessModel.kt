/*
 * Sends a tutor-credit subscription to the backend through the Koin-injected ApiService and hands
 * the outcome back as a Result.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit.success

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddTutorCreditSuccessModel : AddTutorCreditSuccessContract.Model,
                                   KoinComponent{
    val apiService :ApiService by inject()
    /**
     * Suspends for the call; the nullable dao goes to addTutorCredits as it is.
     */
    suspend fun addTutorCredit(dao: SubjectPackageSubscription?) = ApiHelper.toResult(apiService.addTutorCredits(dao))
}
