/*
 * Appends each message, then sets userInList by whether any message equals the user's id exactly;
 * without user details "-99" is sought instead.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo

class UserInListHandler(
    private val messages: SnapshotStateList<String>,
    private val userInList: MutableState<Boolean>,
    private val userDetails: GetUserChatDetailsPojo?
) : (String) -> Unit {
    override fun invoke(msg: String) {
        messages.add(msg)
        val uid = userDetails?.userId ?: "-99"
        userInList.value = messages.contains(uid)
    }
}
