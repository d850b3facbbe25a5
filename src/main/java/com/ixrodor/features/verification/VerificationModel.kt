package com.ixrodor.features.verification

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The verification screen's requests: check the emailed code, send a new one. */
class VerificationModel : KoinComponent {

    private val apiService: ApiService by inject()

    suspend fun verifyOtp(params: HashMap<String, Any>) =
        ApiHelper.toResult(apiService.verifyOTP(params))

    suspend fun resendCode(params: HashMap<String, Any>) =
        ApiHelper.toResult(apiService.resendOTP(params))
}
