/*
 * Registers the ApiHelper companion object as a Koin singleton.
 */
package com.ixrodor.chatroom.api

import org.koin.dsl.module

val chatApiHelperModule = module {
    single {
        ApiHelper
    }
}
