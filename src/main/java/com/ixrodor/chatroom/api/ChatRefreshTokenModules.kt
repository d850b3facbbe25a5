/*
 * Koin module that registers a separate OkHttp client and a refresh-token API service. The service
 * is built from a Retrofit over that client, plus a secure shared-preference instance resolved
 * from Koin.
 */
package com.ixrodor.chatroom.api

import org.koin.dsl.module

class ChatRefreshTokenModules {
    companion object {
        val chatRefreshTokenModules = module {
            single { provideRefreshTokenOkHttpClient(context = get()) }
            single {
                provideChatRefreshApiService(
                    chatRefreshTokenRetrofit = provideChatRefreshTokenRetrofit(okHttpClient = get()),
                    secureSharedPreference = get()
                )
            }
        }
    }
}
