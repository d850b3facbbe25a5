/*
 * Turns Retrofit responses wrapping BaseResponse into Result values. A success becomes Success
 * with body.result. A 401 outside auth screens, a 410 or a 404 becomes AuthError. Other failures
 * go through parseError, which reads the server's message and rewrites known network wordings. Any
 * exception becomes Error with code 600. The many one-line functions all delegate to
 * toResult(response), and provideApiHelperModule exposes the companion object as a Koin single.
 */
package com.ixrodor.api

import com.google.errorprone.annotations.Keep
import com.ixrodor.MstApplication
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.MstActivityUtil
import com.ixrodor.utils.isNotEmpty

import org.koin.core.component.KoinComponent
import org.koin.dsl.module

import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

@Keep
class ApiHelper {
    companion object : KoinComponent {
        /**
         * Resolved from Koin on the first parseError call that has a non-empty error body, then
         * cached. The synchronized lazy makes concurrent first calls share one instance.
         */
        private val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get<Retrofit>()
        }

        /**
         * Message priority is error.message, then error.details, then the generic text. A body
         * that fails to convert is swallowed and yields the generic text.
         */
        fun Response<*>.parseError(): Result.Error {
            val message = if (!this.errorBody().isNotEmpty()) {
                "There was an error processing your request. Please try again later."
            } else {
                val errorParser =
                    retrofit.responseBodyConverter<BaseResponse<*>>(BaseResponse::class.java, arrayOf())
                var errorResponse: BaseResponse<*>? = null
                try {
                    errorResponse = errorParser.convert(this.errorBody()!!)
                } catch (e: Exception) { }
                errorResponse?.error?.message
                    ?: errorResponse?.error?.details
                    ?: "There was an error processing your request. Please try again later."
            }
            // The HTTP status code is kept, and only the message text is rewritten.
            return Result.Error(this.code().buildErrorPojo(message))
        }

        /**
         * The first matching substring branch wins, checked in lowercase. For example, "Read timed
         * out" becomes the unstable-network text, and "Failed to connect to host" becomes the
         * slow-server text. A null or empty message falls through every branch and ends as the
         * generic text.
         */
        private fun Int.buildErrorPojo(message: String?): ErrorPojo {
            val messageLower = message?.lowercase() ?: ""
            val prettifiedErrorMessage = if (messageLower.contains("timed out") || messageLower.contains("unable to resolve host")) {
                "Looks like you have an unstable network at the moment, please try again when network stabilizes"
            } else if (messageLower.contains("cannot connect") || messageLower.contains("failed to connect")) {
                "Looks like the server is taking too long to respond, please try again later"
            } else if (messageLower.contains("malformed json") || messageLower.contains("end of input")) {
                "There was an error processing your request. Please try again later."
            } else if (messageLower.contains("token has expired")) {
                "Session expired. Please log in again."
            } else {
                message
            }
            return ErrorPojo(
                this,
                if (prettifiedErrorMessage.isNullOrEmpty()) {
                    "There was an error processing your request. Please try again later."
                } else {
                    prettifiedErrorMessage
                }
            )
        }

        /**
         * The extension and toResult(response) would compile to the same JVM signature, so the
         * extension needs its own JVM name.
         */
        @JvmName("toResultOf")
        fun <T> Response<BaseResponse<T>>.toResult(): Result<T> = toResult(this)

        /**
         * The repositories' name for [toResult].
         */
        fun <T> handleResponse(response: Response<BaseResponse<T>>): Result<T> = toResult(response)

        /**
         * The other names the repositories call [toResult] by.
         */
        fun <T> apiHandler(response: Response<BaseResponse<T>>): Result<T> = toResult(response)

        fun <T> apiResult(response: Response<BaseResponse<T>>): Result<T> = toResult(response)

        fun <T> parseResponse(response: Response<BaseResponse<T>>): Result<T> = toResult(response)

        fun <T> toApiResult(response: Response<BaseResponse<T>>): Result<T> = toResult(response)

        /**
         * Makes the call, then reads its response as [toResult] does.
         */
        suspend fun <T> toResult(call: suspend () -> Response<BaseResponse<T>>): Result<T> = toResult(call())

        /**
         * Non-2xx codes other than 401, 410 and 404 reach parseError. A 401 seen on an auth
         * activity also goes there.
         */
        fun <T> toResult(response: Response<BaseResponse<T>>): Result<T> {
            return try {
                if (response.isSuccessful) {
                    // A successful response with a null body throws here, and the outer catch
                    // turns it into Error 600.
                    val body = response.body()!!
                    return Result.Success(body.result)
                }
                try {
                    if (response.code() == 401 && MstActivityUtil.isNotAuthActivity()) {
                        val error = response.parseError()
                        // response.message() is the HTTP reason phrase. When it is empty, the
                        // localized token_expired string is used instead.
                        val errorMessage = if (response.message()
                                .isNullOrEmpty()
                        ) MstApplication.appContext.getStringForLocale(
                            R.string.token_expired
                        ) else response.message()
                        return Result.AuthError(
                            ErrorPojo(
                                401,
                                errorMessage,
                                "",
                                listOf()
                            )
                        )
                    }
                    // A 410 is reported as an AuthError with an empty message, so callers cannot
                    // use the text here.
                    if (response.code() == 410) {
                        return Result.AuthError(
                            ErrorPojo(
                                410,
                                "",
                                "",
                                listOf()
                            )
                        )
                    }
                    if (response.code() == 404) {
                        return Result.AuthError(
                            ErrorPojo(
                                404,
                                "There was an error processing your request. Please try again later.",
                                "",
                                listOf()
                            )
                        )
                    }
                    // parseError's result becomes the value of the inner try, which the outer try
                    // returns.
                    response.parseError()
                } catch (e: Exception) {
                    Timber.e("%s", e.message ?: "")
                    // Exceptions yield code 600 with the exception text prettified. An "Unable to
                    // resolve host" message, for instance, becomes the unstable-network text.
                    return Result.Error(600.buildErrorPojo(e.message))
                }
            } catch (e: Exception) {
                Timber.e("%s", e.message ?: "")
                return Result.Error(600.buildErrorPojo(e.message))
            }
        }
    }
}

/**
 * The bare name ApiHelper here refers to its companion object, so Koin hands out that companion,
 * not an instance of the class.
 */
val provideApiHelperModule = module {
    single {
        ApiHelper
    }
}
