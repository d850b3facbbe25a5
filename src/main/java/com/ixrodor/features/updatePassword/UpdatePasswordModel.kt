/*
 * Sends a password update through the injected ApiService and wraps the response with
 * ApiHelper.toResult; Koin resolves the service lazily on first use.
 */
package com.ixrodor.features.updatePassword

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdatePasswordModel : KoinComponent, UpdatePasswordContract.Model {

    private val apiService by inject<ApiService>()

    suspend fun callUpdatePasswordApi(map: HashMap<String, Any>) =
        ApiHelper.toResult(apiService.updatePassword(map))
}
