/*
 * Wraps the login-related network calls. Each one is a suspend function that awaits a single
 * ApiService request and converts the response with ApiHelper.toResult. Koin injects both services
 * lazily. Every call except the token refresh uses the default service, and the refresh uses the
 * instance qualified as IndependentApiService. Apart from these two service references the class
 * holds no state, so its calls may be made in any order from a coroutine.
 */
package com.ixrodor.features.login

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.features.login.helper.LoginPojo
import com.ixrodor.features.login.helper.SocialLoginPojo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class LoginModel : KoinComponent, LoginContract.Model {

    val apiService: ApiService by inject()
    /**
     * Koin resolves this by its string qualifier on first access, so a definition with exactly
     * this name must be registered or that access fails.
     */
    val independentApiService: ApiService by inject(qualifier = StringQualifier("IndependentApiService"))

    suspend fun callLoginApi(fields: HashMap<String, Any>): Result<LoginPojo> =
        ApiHelper.toResult(apiService.login(fields))

    /**
     * The result is typed as Any, so callers get no typed body from this call.
     */
    suspend fun callRootUser(): Result<Any> =
        ApiHelper.toResult(apiService.postRootUser())

    suspend fun callSocialLoginApi(socialLoginPojo: SocialLoginPojo): Result<LoginPojo> {
        return ApiHelper.toResult(apiService.externalLogin(socialLoginPojo))
    }

    suspend fun enrollInClass(classCode: String): Result<ClassDetailPojo> =
        ApiHelper.toResult(apiService.classEnrollment(classCode))

    /**
     * Sends the current access token together with the refresh token through the separate service,
     * and returns a LoginPojo result.
     */
    suspend fun getNewRefreshToken(
            jwtToken: String,
            refreshToken: String
    ): Result<LoginPojo> {
        val params = HashMap<String, String>()
        params["accessToken"] = jwtToken
        params["refreshToken"] = refreshToken
        return ApiHelper.toResult(independentApiService.getRefreshToken(params))
    }

    suspend fun getTeacherProfile(): Result<TeacherProfilePojo> =
        ApiHelper.toResult(apiService.getTeacherProfile())

    suspend fun getStudentProfile(): Result<StudentProfilePojo> =
        ApiHelper.toResult(apiService.getStudentProfile())

    suspend fun getParentProfile(): Result<ParentProfilePojo> =
        ApiHelper.toResult(apiService.getParentProfile())
}
