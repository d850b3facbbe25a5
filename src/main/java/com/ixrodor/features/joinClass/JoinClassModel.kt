/*
 * Wraps two class-code requests on the injected ApiService, turning each raw response into a
 * Result through ApiHelper.toResult.
 */
package com.ixrodor.features.joinClass

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class JoinClassModel: KoinComponent, JoinClassContract.Model {

    private val apiService: ApiService by inject()

    suspend fun checkClassCode(classCode: String): Result<Any> =
        ApiHelper.toResult(apiService.verifySelfEnrollment(classCode))

    /**
     * The class code is passed first and the token second to verifyClassCode.
     */
    suspend fun sendClassCode(token: String, classCode: String): Result<Any> =
        ApiHelper.toResult(apiService.verifyClassCode(classCode, token))

}
