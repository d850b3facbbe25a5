/*
 * Wraps the token check and password reset API calls as suspend functions that pass each response
 * through ApiHelper.toResult; the ApiService is injected lazily by Koin on first use.
 */
package com.ixrodor.features.resetPassword

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.setPassword.helper.NewPasswordTokenPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResetPasswordModel : KoinComponent, ResetPasswordContract.Model {
    private val apiService : ApiService by inject()

    suspend fun checkTokenValidation(token: NewPasswordTokenPojo) = ApiHelper.toResult(apiService.checkTokenValidation(token))

    suspend fun completeResetPassword(resetRequest: NewPasswordTokenPojo) = ApiHelper.toResult(apiService.resetPassword(resetRequest))

}
