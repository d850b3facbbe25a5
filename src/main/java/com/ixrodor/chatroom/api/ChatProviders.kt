package com.ixrodor.chatroom.api

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builders of the chat clients for ChatModules and ChatRefreshTokenModules; they build what
 * chatApiModule and chatRefreshTokenModule register, without Koin qualifiers.
 */
fun provideChatOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(ChatAuthInterceptor(context = context))
        .build()

fun provideChatRetrofit(okHttpClient: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl("https://service.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()

fun provideChatApiService(chatRetrofit: Retrofit): ChatApiService =
    chatRetrofit.create(ChatApiService::class.java)

fun provideRefreshTokenOkHttpClient(context: Context): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(ChatRefreshTokenAuthInterceptor(context))
        .build()

fun provideChatRefreshTokenRetrofit(okHttpClient: OkHttpClient): Retrofit =
    provideChatRetrofit(okHttpClient)

/**
 * The preferences are not needed to build the service; the interceptor reads the tokens itself.
 */
fun provideChatRefreshApiService(
    chatRefreshTokenRetrofit: Retrofit,
    secureSharedPreference: SharedPreferences
): ChatApiService = chatRefreshTokenRetrofit.create(ChatApiService::class.java)
