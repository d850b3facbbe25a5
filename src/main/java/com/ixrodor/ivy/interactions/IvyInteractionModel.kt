/*
 * Sends an interaction record through the API service that Koin injects under the "IvyApiService"
 * qualifier. The response goes through `ApiHelper.toResult`, and its result is discarded.
 */
package com.ixrodor.ivy.interactions

import com.ixrodor.ivy.api.ApiHelper
import com.ixrodor.ivy.api.IvyApiService
import com.ixrodor.ivy.interactions.helpers.pojos.IvyInteractionPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class IvyInteractionModel : KoinComponent, IvyInteractionContract.Model {
    private val apiService: IvyApiService by inject(StringQualifier("IvyApiService"))

    suspend fun saveInteraction(videoId: String, embedToken: String, pojo: IvyInteractionPojo) {
        ApiHelper.toResult(apiService.saveInteractions(videoId, embedToken, pojo))
    }
}
