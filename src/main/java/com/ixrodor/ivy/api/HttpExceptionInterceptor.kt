/*
 * Adds headers built from three global values to each request that passes through, and turns any
 * exception thrown while building those headers or sending the request into a synthetic 599
 * response. On failure it also shows a toast and finishes the current activity on the main thread.
 * Callers therefore receive an HTTP error response instead of a thrown exception.
 */
package com.ixrodor.ivy.api

import com.ixrodor.ivy.IvyApplication
import com.ixrodor.ivy.IvyMstGlobal
import com.ixrodor.ivy.utils.UserInterfaceUtil
import com.ixrodor.utils.ApiUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent

class HttpExceptionInterceptor : Interceptor, KoinComponent {


    override fun intercept(chain: Interceptor.Chain): Response {

        var response: Response

        val request = chain.request()

        try {
            val requestBuilder = request.newBuilder()

            val headers = ApiUtil.buildHeaders(
                primary = IvyMstGlobal.primary,
                secondary = IvyMstGlobal.secondary,
                tertiary = IvyMstGlobal.tertiary
            )

            for ((key, value) in headers) {
                // OkHttp's addHeader appends rather than replaces, so a name already on the
                // request ends up with two values.
                requestBuilder.addHeader(key, value)
            }

            response = chain.proceed(requestBuilder.build())
        } catch (e: Exception) {
            var errorModel = ApiHelper.buildErrorPojo(
                599,
                null
            )

            // The toast and the activity finish must run on the main thread, and launching them
            // lets this call return without waiting.
            CoroutineScope(Dispatchers.Main).launch {
                UserInterfaceUtil.showToast(IvyApplication.appContext, errorModel.message, true)
                IvyApplication.currentActivity?.finish()
            }
            // The body is an empty JSON object with no media type, and the message falls back to
            // fixed text when the error model has none.
            response = Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_2)
                .code(599)
                .message(errorModel.message ?: "An error occurred, please try again later")
                .body("{}".toResponseBody(null))
                .build()
        }

        return response

    }

}
