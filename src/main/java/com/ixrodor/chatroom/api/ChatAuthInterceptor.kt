/*
 * Sends each request through interceptWithAuth and looks at the status code. On a 401 it closes
 * that response and, if the network is up, returns the result of refreshToken instead. If the
 * network is down, it returns a made-up 200 response whose body is an empty JSON object, so
 * callers see no auth error while offline.
 */
package com.ixrodor.chatroom.api

import android.content.Context
import com.ixrodor.utils.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent

class ChatAuthInterceptor(val context: Context) :
    Interceptor,
    KoinComponent {

    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalResponse = interceptWithAuth(context, chain)
        if (originalResponse.code == 401) {
            // The 401 response is closed before it is replaced, so its connection is released and
            // is not left open.
            originalResponse.close()
            // intercept is a blocking OkHttp callback, so runBlocking holds the calling thread
            // until the network check and refresh on Dispatchers.IO finish.
            runBlocking {
                withContext(Dispatchers.IO) {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        originalResponse = refreshToken(context, chain);
                    } else {
                        // Offline: answer with an empty JSON body instead of the 401
                        originalResponse = Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .message("")
                            .code(200)
                            .body(JSONObject().toString().toResponseBody(null))
                            .build()
                    }
                }
            }
        }
        return originalResponse
    }
}
