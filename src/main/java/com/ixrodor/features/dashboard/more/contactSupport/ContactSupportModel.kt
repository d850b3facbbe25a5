/*
 * Sends a support email through the Koin-injected ApiService, resolved lazily on first use, and
 * returns the response wrapped as a Result by ApiHelper.
 */
package com.ixrodor.features.dashboard.more.contactSupport

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.contactSupport.helper.SupportEmailDAO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContactSupportModel : ContactSupportContract.Model, KoinComponent {
    private val apiService: ApiService by inject()

    suspend fun updateEmail(dao: SupportEmailDAO?) =
        ApiHelper.toResult(apiService.sendSupportEmail(dao))
}
