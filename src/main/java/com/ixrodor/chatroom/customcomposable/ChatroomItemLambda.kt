/*
 * Draws one row of a lazy list of chat rooms. It is built once with the room list and display
 * options, then called for each index. Only rooms whose lowercase channelType equals the lowercase
 * text of chatroom are drawn. Other rooms emit nothing. A tap sends the row's value through signal
 * by way of SignalEmitLambda.
 */
package com.ixrodor.chatroom.customcomposable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ixrodor.chatroom.feature.chatroom.Chatroom
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.removeLeadingHash
import com.ixrodor.chatroom.utils.toAssetUrl
import com.ixrodor.nepal.R

internal class ChatroomItemLambda(
    private val chatRooms: List<GetChatRoomsOfUserPojo>,
    private val chatroom: Chatroom?,
    private val defaultIcon: Int?,
    private val useDisplayName: Boolean?,
    private val signal: Signal?
) {
    // Content of one chat room row; rooms of another type than chatroom are not shown
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // index must lie within chatRooms, or the list lookup throws.
        val itemData = chatRooms[index]
        // A null channelType becomes an empty string.
        val itemType = itemData.channelType?.lowercase() ?: ""

        // A null chatroom turns into the text "null" here.
        if (chatroom.toString()
                .lowercase() == itemType
        ) {
            // The checks use uppercase, so "channel" and "public" match in any case. A public
            // channel gets the green public icon, any other channel gets the private icon, and
            // anything else gets defaultIcon.
            val iconRes = if (itemData.channelType?.uppercase() == "CHANNEL" &&
                itemData.channelAccess?.uppercase() == "PUBLIC"
            ) {
                R.drawable.ic_public_green
            } else if (itemData.channelType?.uppercase() == "CHANNEL") {
                R.drawable.ic_private
            } else {
                defaultIcon
            }

            // When useDisplayName is null or false, participantName is used, and a null name turns
            // into "null".
            val title =
                if (useDisplayName == true) itemData.displayChannelName?.removeLeadingHash() else itemData.participantName.toString()
            val imageUrl = itemData.channelPicture.toAssetUrl()
            // The room id goes in as title and the chosen name goes in as label.
            com.ixrodor.chatroom.customcomposable.CategoryItemCompose(
                title = itemData.id.toString(),
                label = title,
                imageUrl = imageUrl,
                defaultIcon = iconRes,
                size = 32.dp,
                action = SignalEmitLambda(signal),
                color = colorResource(id = R.color.channelBackground),
                modifier = Modifier
            )
        }
    }
}
