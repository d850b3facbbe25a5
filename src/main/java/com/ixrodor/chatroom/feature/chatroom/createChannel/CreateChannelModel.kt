/*
 * Has no behavior of its own; it only lazily injects the ChatApiService bound in Koin under the
 * string qualifier "ChatApiService".
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import com.ixrodor.chatroom.api.ChatApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

class CreateChannelModel : KoinComponent, CreateChannelContract.Model {
    private val chatApiService: ChatApiService by inject(StringQualifier("ChatApiService"))
}
