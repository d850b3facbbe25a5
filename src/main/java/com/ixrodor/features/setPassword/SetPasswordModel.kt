/*
 * Wraps three ApiService calls, each taking a NewPasswordTokenPojo, and turns each response into a
 * Result through ApiHelper.toResult. Koin injects the service lazily on first use.
 */
package com.ixrodor.features.setPassword

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.setPassword.helper.NewPasswordTokenPojo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SetPasswordModel : SetPasswordContract.Model, KoinComponent {
    private val apiService: ApiService by inject()

    suspend fun completeStudentSignUp(newPasswordTokenPojo: NewPasswordTokenPojo) =
        ApiHelper.toResult(apiService.completeStudentSignUp(newPasswordTokenPojo))

    suspend fun completeParentSignUp(newPasswordTokenPojo: NewPasswordTokenPojo) =
        ApiHelper.toResult(apiService.completeParentSignUp(newPasswordTokenPojo))

    /**
     * The presenter calls this with an empty password, so only the token matters here.
     */
    suspend fun resendNewToken(newPasswordTokenPojo: NewPasswordTokenPojo) =
        ApiHelper.toResult(apiService.resendNewToken(newPasswordTokenPojo))
}
