/*
 * Turns Retrofit responses that wrap a BaseResponse into a Result. A success yields the body's
 * result, and a 401 yields an AuthError. Other failures yield an Error with a message parsed from
 * the error body, and any thrown exception yields an Error with code 600. The error body is
 * converted with the Retrofit injected by Koin under the name IvyRetrofit. buildErrorPojo rewrites
 * timeout and connection texts into user-facing messages.
 */
package com.ixrodor.ivy.api

import android.util.Log
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The bare class name resolves to the companion object, so that object is what Koin holds as the
 * singleton.
 */
val apiHelperModule = module {
    single { ApiHelper }
}

class ApiHelper {
    companion object : KoinComponent {
        /**
         * Resolved lazily on first use, so a Retrofit named IvyRetrofit must be defined in Koin
         * before any error body is parsed.
         */
        private val retrofit by inject<Retrofit>(named("IvyRetrofit"))

        /**
         * The tv repositories' names for [toResult].
         */
        fun <T> handleResponse(response: Response<BaseResponse<T>>): Result<T> = toResult(response)

        fun <T> doNetworkCall(response: Response<BaseResponse<T>>): Result<T> = toResult(response)

        /*
     * Using this method along with [Result] eliminates the need for using try, catch block for each and every request made
     */
        fun <T> toResult(response: Response<BaseResponse<T>>): Result<T> {
            /*
         * Successful responses return the result data wrapped inside a Success object,
         * 401 gives an AuthError and every other response gives an Error
         */
            return try {
                if (response.isSuccessful) {
                    // A successful response with no body makes !! throw, and the catch turns that
                    // into code 600.
                    val bodyList = response.body()!!

                    Result.Success(bodyList.result)
                } else if (response.code() == 401) {
                    Result.AuthError(
                        ErrorPojo(401, "", "", emptyList())

                    )
                } else {
                    /*
                 * Uses the error body's error, then its message, else a generic message
                 */
                    val errorMessage = response.errorBody()?.let { responseBody ->
                        val adapter: Converter<ResponseBody, BaseResponse<*>> =
                            retrofit.responseBodyConverter(BaseResponse::class.java, arrayOf())
                        // A body the converter cannot parse throws here and also ends in the catch
                        // with code 600.
                        val baseResponse = adapter.convert(responseBody)
                        baseResponse?.error?.toString() ?: baseResponse?.message
                    } ?: "An error occurred, please try again later"
                    Result.Error(
                        buildErrorPojo(
                            code = response.code(), errorText = errorMessage
                        )
                    )


                }
            } catch (e: Exception) {
                // The companion's own toString serves as the log tag.
                Log.e(toString(), e.message ?: "")
                Result.Error(buildErrorPojo(code = 600, errorText = e.message))
            }
        }

        /**
         * Matching ignores case. For example, "Read timed out" becomes the unstable-network text
         * and "Failed to connect to host" the slow-server text, while any other text passes
         * through unchanged.
         */
        fun buildErrorPojo(code: Int, errorText: String?): ErrorPojo {
            val lowerCase = errorText?.lowercase() ?: ""
            val message = when {
                lowerCase.contains("timed out") -> "Looks like you have an unstable network at the moment, please try again when network stabilizes"
                lowerCase.contains("cannot connect") || lowerCase.contains("failed to connect") -> "Looks like the server is taking too long to respond, please try again later"
                else -> errorText
            }
            // A null or empty message falls back to the generic text, and unlike the 401 path, the
            // last two arguments are null here.
            return ErrorPojo(
                code = code,
                message = message.takeUnless { it.isNullOrEmpty() }
                    ?: "An error occurred, please try again later",
                null,
                null,
            )
        }
    }
}
