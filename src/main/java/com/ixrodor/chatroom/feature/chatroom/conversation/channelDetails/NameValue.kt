/*
 * Kept from shrinking; pairs a name with an optional value, id and description.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails

import androidx.annotation.Keep

@Keep
data class NameValue(
    val name: String,
    val value: Int? = null,
    val id: Int? = 0,
    val description: String? = ""
)
