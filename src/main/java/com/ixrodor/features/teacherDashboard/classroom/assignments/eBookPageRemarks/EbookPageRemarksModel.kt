/*
 * Sends page remarks to the API: each suspending method passes a parameter map to the
 * Koin-injected service, either saving new remarks or updating the remarks with a given id, and
 * wraps the response with ApiHelper.toResult.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.eBookPageRemarks

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EbookPageRemarksModel : EbookPageRemarksContract.Model, KoinComponent {

    private val lazyApiService: ApiService by inject()

    suspend fun savePageRemarks(params: HashMap<String, Any?>) = ApiHelper.toResult(lazyApiService.savePageRemarks(params))

    suspend fun updatePageRemarks(id:String,params: HashMap<String, Any?>) = ApiHelper.toResult(lazyApiService.updatePageRemarks(id,params))
}
