/*
 * Turns Retrofit responses into Result values. A successful body becomes Success, a 401 becomes
 * AuthError, and any other failure becomes Error with a message for the user. Error bodies are
 * parsed into ErrorPojo with the converter of the Koin-injected "ChatRetrofit" instance. The
 * chosen text, or the message of any thrown exception, goes through errorFromMessage, which
 * replaces connection and timeout text with friendlier wording and replaces blank text with a
 * generic message.
 */
package com.ixrodor.chatroom.api

import android.util.Log
import com.ixrodor.chatroom.utils.isNotNull
import com.ixrodor.chatroom.utils.isPresent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier
import retrofit2.Response
import retrofit2.Retrofit

class ApiHelper {

    companion object : KoinComponent {

        /**
         * Koin resolves this lazily on first access, so the "ChatRetrofit" definition must be
         * registered before any error body is converted.
         */
        private val retrofitInstance: Retrofit by inject(StringQualifier("ChatRetrofit"))

        fun errorFromMessage(message: String?): ErrorPojo {
            var errorMsg = message
            // Matching ignores case. For example, "Read timed out" becomes the unstable-network
            // text, while a null message becomes "" here and ends with the generic message below.
            val msg = message?.lowercase() ?: ""
            if (msg.contains("timed out")) {
                errorMsg =
                    "Looks like you have an unstable network at the moment, please try again when network stabilizes"
            } else if (msg.contains("cannot connect") || msg.contains("failed to connect")) {
                errorMsg =
                    "Looks like the server is taking too long to respond, please try again later"
            }

            if (errorMsg.isNullOrEmpty())
                errorMsg = "An error occurred, please try again later"
            return ErrorPojo(errorMsg)
        }

        /**
         * The conversation model's name for [handleResponse].
         */
        fun <T : Any> safeApiCall(response: Response<out T?>?): Result<T> = handleResponse(response)

        /**
         * A null response, or a successful one with a null body, fails a !! and is caught below,
         * so it becomes an Error instead of a Success.
         */
        fun <T : Any> handleResponse(response: Response<out T?>?): Result<T> {
            return try {
                if (response!!.isSuccessful)
                    Result.Success(response.body()!!)
                else {
                    // The 401 check runs before the error body is read, so a 401 body is never
                    // parsed.
                    if (response.code() == 401)
                        Result.AuthError(ErrorPojo("", null, null, 401))
                    else {
                        val errorBody = response.errorBody()
                        val errorMsg: String = if (errorBody != null) {
                            val converter = retrofitInstance.responseBodyConverter<ErrorPojo>(
                                ErrorPojo::class.java,
                                arrayOfNulls<Annotation>(0)
                            )
                            // An error body that cannot be parsed falls back to the generic message
                            val error: ErrorPojo? = try {
                                converter.convert(errorBody)
                            } catch (e: Exception) {
                                null
                            }

                            // The nested errorObj message takes priority. Failing that, the
                            // top-level error field is used, and any value that is not a String is
                            // turned into text with toString.
                            if (error?.errorObj.isNotNull() && error?.errorObj?.message.isPresent()) {
                                error!!.errorObj!!.message!!
                            } else if (error?.error == null) {
                                "An error occurred, please try again later"
                            } else {
                                if (error.error !is String)
                                    error.error.toString()
                                else
                                    error.error as String
                            }
                        } else {
                            "An error occurred, please try again later"
                        }
                        response.code()
                        Result.Error(errorFromMessage(errorMsg))
                    }
                }
            } catch (e: Exception) {
                // The log tag is the companion object's toString value.
                Log.e(this.toString(), e.message ?: "")
                Result.Error(errorFromMessage(e.message))
            }
        }

    }
}
