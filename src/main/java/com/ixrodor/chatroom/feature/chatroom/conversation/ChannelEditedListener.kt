/*
 * Handles a socket event whose first argument is a JSON array describing an edited channel. When
 * the first object's id matches the open chat room, it updates the shown channel name, emits a
 * ChannelDetails built from the event through the signal, and shows a toast on the main thread.
 * Events whose id differs from the room's id change nothing.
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
import org.json.JSONArray

internal class ChannelEditedListener(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val channelNameState: MutableState<String?>,
    private val signal: Signal<Any>,
    private val scope: CoroutineScope,
    private val context: Context,
) : Function1<Array<Any?>, Unit> {
    override fun invoke(args: Array<Any?>) {
        val jsonArray = args[0] as JSONArray?
        val jsonObject = jsonArray?.getJSONObject(0)
        // getString throws a JSONException when a key is absent, so an event missing any key read
        // here stops the handler before the state changes.
        val id = jsonObject?.getString("id")
        if (id == chatRoom?.id) {
            // The shown name has its leading hash removed by removeLeadingHash, while the emitted
            // ChannelDetails keeps the raw name from the event.
            channelNameState.value =
                jsonObject?.getString("displayChannelName")?.removeLeadingHash()
            // isPrivate is true for any access value other than public, compared
            // case-insensitively: "PUBLIC" gives false, "Private" gives true, and a null access
            // also gives true.
            val updatedChannel = ChannelDetails(
                channelName = jsonObject?.getString("displayChannelName"),
                channelDescription = jsonObject?.getString("channelDescription"),
                isPrivate = jsonObject?.getString("channelAccess")
                    ?.lowercase() != "public",
                channelAvatar = ""
            )
            signal.emit(updatedChannel)
            // Toast needs a thread with a Looper, so it is launched on Dispatchers.Main rather
            // than shown directly in the callback.
            scope.launch(Dispatchers.Main) {
                Toast.makeText(context, R.string.channelRenamedSuccessfully, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
