/*
 * Decides for each request, from the tokens and expiry dates in preferences, whether to pass it
 * on, refresh first, or answer with a 401 without contacting the server. A valid access token, or
 * a request from an auth screen, goes straight to interceptRequest. An expired access token with a
 * usable refresh token goes through refreshToken on the IO dispatcher while the calling thread
 * blocks.
 */
package com.ixrodor.api

import android.content.Context
import com.ixrodor.MstApplication
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.MstActivityUtil
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.logDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import org.json.JSONObject
import org.koin.core.component.KoinComponent

/**
 * Interceptor that checks the stored token expiry dates before passing a request on
 * */
class AuthInterceptor(val context: Context): Interceptor, KoinComponent {

    /**
     * Serializes intercept on this instance, so concurrent requests wait while one of them runs
     * the expiry check and any blocking refresh.
     */
    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        // The helpers take the concrete chain, so any other Chain implementation makes this cast
        // throw ClassCastException.
        val realImpl = chain as RealInterceptorChain
        logDebug(chain.request().url.toString(), "INTERCEPT")
        if (MstActivityUtil.isNotAuthActivity()) {
            // An empty stored token counts as expired. An expiry date that fails to parse counts
            // as not expired, so the request goes on unchecked.
            val accessTokenExpired = if (PreferenceUtil.getString(context, "TOKEN").isEmpty()) true else {
                InteractionDateTimeUtil.parseDateOrNull(PreferenceUtil.getString(context, "ACCESS_TOKEN_EXPIRY_DATE"), "yyyy-MM-dd'T'HH:mm:ss:SSS")
                    ?.before(InteractionDateTimeUtil.parseDateOrNull(InteractionDateTimeUtil.getUtcTimestamp()?:"", "yyyy-MM-dd'T'HH:mm:ss:SSS")) ?: false
            }
            if (accessTokenExpired) {
                // Unlike the access check, a refresh expiry that fails to parse counts as expired,
                // and its pattern has no milliseconds part.
                val refreshTokenExpired = if (PreferenceUtil.getString(context, "REFRESH_TOKEN").isEmpty()) true else {
                    InteractionDateTimeUtil.parseDateOrNull(
                        PreferenceUtil.getString(context, "REFRESH_TOKEN_EXPIRY_DATE"),
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                        ?.before(InteractionDateTimeUtil.parseDateOrNull(InteractionDateTimeUtil.getUtcTimestamp()?:"", "yyyy-MM-dd'T'HH:mm:ss:SSS")) ?: true
                }
                if (refreshTokenExpired) {
                    val currActivity = MstApplication.currentActivity
                    // The message is skipped when no activity is current or it is finishing, but
                    // the 401 is returned either way.
                    if (currActivity != null && !currActivity.isFinishing) {
                        currActivity.showMessageOnUiThread(currActivity.getStringForLocale(R.string.token_expired))
                    }
                    return buildErrorResponse(context, realImpl, 401)
                } else {
                    return runBlocking {
                        withContext(Dispatchers.IO) {
                            // Offline, the chain is never proceeded, so no request reaches the
                            // server and no refresh is attempted.
                            if (NetworkUtil.isNetworkAvailable(context)) {
                                refreshToken(context, realImpl) ?: buildErrorResponse(context, realImpl, 401)
                            } else {
                                // Without network an empty JSON response is returned
                                Response.Builder()
                                    .request(chain.request())
                                    .protocol(Protocol.HTTP_1_1)
                                    .message("")
                                    .code(200)
                                    .body(
                                        JSONObject().toString().toResponseBody(null)
                                    )
                                    .build()
                            }
                        }
                    }
                }
            } else {
                return interceptRequest(context, realImpl)
            }
        } else {
            return interceptRequest(context, realImpl)
        }
    }
}
