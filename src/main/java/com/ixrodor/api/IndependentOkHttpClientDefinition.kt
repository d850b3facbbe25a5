/*
 * Koin definition building an OkHttpClient with 30-second connect and read timeouts plus the auth
 * and logging interceptors.
 */
package com.ixrodor.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.definition.Definition

val IndependentOkHttpClientDefinition: Definition<OkHttpClient> = {
    val authInterceptor = get<IndependentAuthInterceptor>()
    val loggingInterceptor = get<HttpLoggingInterceptor>()
    OkHttpClient.Builder().run {
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they were added, so the logging
        // interceptor sees each request after the auth interceptor has handled it.
        addInterceptor(authInterceptor)
        addInterceptor(loggingInterceptor)
        build()
    }
}
