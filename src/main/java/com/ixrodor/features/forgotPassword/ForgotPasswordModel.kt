/*
 * Sends a password-recovery request: callRecoverApi suspends on apiService.recover with the given
 * parameters and wraps the response with ApiHelper.toResult.
 */
package com.ixrodor.features.forgotPassword

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ForgotPasswordModel : KoinComponent, ForgotPasswordContract.Model {

    /**
     * Koin resolves this lazily, on first access.
     */
    private val apiService: ApiService by inject()

    suspend fun callRecoverApi(
        parameters: HashMap<String, Any?>
    ) = ApiHelper.toResult(apiService.recover(parameters))
}
