/*
 * Maps a list index to a key by reading the item at that index and returning null.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelMember

import com.ixrodor.chatroom.feature.chatroom.createChannel.addMember.pojo.SearchUserPojo

class ItemKeyLookup(
    private val items: List<SearchUserPojo>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
