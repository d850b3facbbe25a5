/*
 * Koin module that registers one shared chat OkHttp client and one ChatApiService. The Retrofit
 * behind the service is built inside the factory, not registered on its own.
 */
package com.ixrodor.chatroom.api

import org.koin.dsl.module

class ChatModules {
    companion object {
        val chatModules = module {
            single { provideChatOkHttpClient(context = get()) }
            single { provideChatApiService(chatRetrofit = provideChatRetrofit(okHttpClient = get())) }
        }
    }
}
