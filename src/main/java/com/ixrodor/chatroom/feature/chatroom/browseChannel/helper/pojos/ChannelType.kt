/*
 * Enumerates two room kinds, Channel and Conversation, each built with an integer code.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel.helper.pojos

enum class ChannelType(code: Int) {
    Channel(2), Conversation(1)
}
