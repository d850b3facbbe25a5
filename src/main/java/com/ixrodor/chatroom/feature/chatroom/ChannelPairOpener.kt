/*
 * Casts the incoming value to a triple and opens a direct message with its second and third
 * entries; the first entry is ignored.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo

class ChannelPairOpener(private val fragment: ChatroomFragment) :
    Function1<Any?, kotlin.Unit> {
    override fun invoke(chat: Any?) {
        chat as Triple<*, String, GetChatRoomsOfUserPojo>

        fragment.navigateToDirectMessage(chat.second, chat.third)
    }
}
