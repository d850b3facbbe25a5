/*
 * Fetches linked devices from the API for a given link request, passing the raw call result
 * through ApiHelper.handleResponse.
 */
package com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.domain.LinkDeviceDto
import com.ixrodor.features.dashboard.more.tv.auth.login.viaQR.linkedDevice.domain.LinkedDeviceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class LinkedDeviceRepoImpl : KoinComponent, LinkedDeviceRepository {

    /**
     * Resolved lazily from Koin on first use, with the qualifier that selects the V2 service
     * binding.
     */
    private val apiService: ApiService by inject(StringQualifier("V2_API_SERVICES"))

    suspend fun getLinkedDevices(linkDeviceDto: LinkDeviceDto) =
        ApiHelper.handleResponse(apiService.getLinkedDevices(linkDeviceDto))
}
