package com.ixrodor.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Interceptor of the IndependentOKHttpClient (used for the token refresh): it adds the headers but,
 * unlike [AuthInterceptor], checks no token expiry, so a refresh call never starts another refresh.
 */
class IndependentAuthInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        addHeaders(context, request)
        return chain.proceed(request.build())
    }
}
