/*
 * Wraps the register endpoints of an ApiService that Koin injects lazily on first use. Each
 * suspend function makes one API call and turns its response into a result with ApiHelper's
 * toResult. Parent and student registration use the global endpoints when isGlobalBuild() is true
 * and the regular ones otherwise; self-enrollment always uses its single endpoint.
 */
package com.ixrodor.features.register

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.utils.isGlobalBuild
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegisterModel : KoinComponent, RegisterContract.Model {

    private val apiService: ApiService by inject()

    suspend fun getCountries() = with(ApiHelper) { apiService.getCountries().toResult() }
    suspend fun getSources() = with(ApiHelper) { apiService.getSources().toResult() }
    suspend fun registerParent(parentMap: HashMap<String, Any?>) = with(ApiHelper) {
        when {
            isGlobalBuild() -> apiService.registerGlobalParent(parentMap)
            else -> apiService.registerParent(parentMap)
        }.toResult()
    }

    suspend fun registerStudent(studentMap: HashMap<String, Any?>) = with(ApiHelper) {
        when {
            isGlobalBuild() -> apiService.registerGlobalStudent(studentMap)
            else -> apiService.registerStudent(studentMap)
        }.toResult()
    }

    suspend fun selfEnrollmentStudent(studentMap: HashMap<String, Any?>) =
        with(ApiHelper) { apiService.selfRegisterStudent(studentMap).toResult() }

}
