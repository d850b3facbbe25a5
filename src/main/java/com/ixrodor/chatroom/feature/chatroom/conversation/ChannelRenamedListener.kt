/*
 * Reacts to a channel-rename socket event whose first argument is a JSON object carrying channelId
 * and channel. When channelId matches the open room, it sets the shown name without its leading
 * hash, emits updated ChannelDetails through the signal and toasts on the main thread. Unlike the
 * edit event handled by ChannelEditedListener, only the name comes from the event; the description
 * and access are taken from the stored chat room.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos.ChannelDetails
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.signal.Signal
import com.ixrodor.chatroom.utils.removeLeadingHash
import com.ixrodor.nepal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class ChannelRenamedListener(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val channelNameState: MutableState<String?>,
    private val signal: Signal<Any>,
    private val scope: CoroutineScope,
    private val context: Context,
) : Function1<Array<Any?>, Unit> {
    override fun invoke(args: Array<Any?>) {
        val jsonObject = args[0] as JSONObject?
        val channelId = jsonObject?.getString("channelId")
        if (channelId == chatRoom?.id) {
            channelNameState.value = jsonObject?.getString("channel")?.removeLeadingHash()
            // isPrivate is true for any stored access other than public, compared
            // case-insensitively, and also when the access is null.
            val updatedChannel = ChannelDetails(
                channelName = jsonObject?.getString("channel"),
                channelDescription = chatRoom?.channelDescription,
                isPrivate = chatRoom?.channelAccess?.lowercase() != "public",
                channelAvatar = ""
            )
            signal.emit(updatedChannel)
            scope.launch(Dispatchers.Main) {
                Toast.makeText(context, R.string.channelRenamedSuccessfully, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
