/*
 * Groups three enums under one class, for chat message kinds, channel visibility and member roles.
 * The companion object holds nothing.
 */
package com.ixrodor.chatroom.utils

class Constants {

    companion object {}

    enum class MessageType {
        user_join,
        message,
        new_message,
        user_left,
        operator_added,
        operator_removed,
        info_creator,
        info_user,
        channel_renamed,
        admin_added,
        admin_removed,
        operator_update
    }

    enum class ChannelType {
        PUBLIC,
        PRIVATE
    }

    enum class ROLES {
        OPERATOR, USERR, USERRW
    }
}
