/*
 * Four fixed chat room values: conversation, channel, friends and nickname.
 */
package com.ixrodor.chatroom.feature.chatroom

enum class Chatroom {
    CONVERSATION,
    CHANNEL,
    FRIENDS,
    NICKNAME
}
