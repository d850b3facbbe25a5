/*
 * Logs each request URL at debug level, then delegates to interceptWithAuth. Unlike
 * ChatAuthInterceptor, it does nothing special on a 401.
 */
package com.ixrodor.chatroom.api

import android.content.Context
import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class ChatRefreshTokenAuthInterceptor(val context: Context) : Interceptor {

    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d("Chat Refresh Token Interceptor :: ", chain.request().url.toString())
        return interceptWithAuth(context, chain)
    }

}
