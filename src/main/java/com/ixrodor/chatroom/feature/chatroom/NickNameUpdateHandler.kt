/*
 * Applies a nickname change only when its user id equals the one in the view model's current chat
 * details, then pushes the new name to the search text, the shared nickname holder and the
 * "NICKNAME_UPDATE" RxBus topic.
 */
package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.NickNameUpdated
import com.ixrodor.chatroom.utils.ChatConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RxBus

/**
 * Named class for handling nickname update events
 */
@Suppress("unused")
class NickNameUpdateHandler(
    private val fragment: ChatroomFragment,
    private val scope: CoroutineScope
) : (NickNameUpdated) -> Unit {
    
    @Suppress("unused")
    override fun invoke(pojo: NickNameUpdated) {
        if (pojo.userId == (fragment.getViewModel().chatroomListLive.value as GetUserChatDetailsPojo?)?.userId) {
            scope.launch(Dispatchers.Main) {
                fragment.getViewModel().searchText.setValue(pojo.nickName.toString())
                ChatConstants.nickNameHolder.setNickName(pojo.nickName.toString())
                // Posted last, so subscribers run after the holder has been updated.
                RxBus.post(pojo.nickName.toString(), "NICKNAME_UPDATE")
            }
        }
    }
}
