/*
 * Applies a view-mode socket event to the open room. When the event's channelId matches, it stores
 * isViewMode and, unless the current role is operator, derives the role from that flag.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import androidx.compose.runtime.MutableState
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.isNull
import org.json.JSONObject
import java.util.Locale

internal class ViewModeChangedListener(
    private val chatRoom: GetChatRoomsOfUserPojo?,
    private val viewModeState: MutableState<Boolean?>,
    private val roleState: MutableState<String?>,
) : Function1<Array<Any?>, Unit> {
    override fun invoke(args: Array<Any?>) {
        if (!isNull(args)) {
            val jsonObject = args[0] as JSONObject
            val channelId = jsonObject.getString("channelId")
            if (channelId == chatRoom?.id) {
                val isViewModeValue = jsonObject.getBoolean("isViewMode")
                viewModeState.value = isViewModeValue
                // The operator check ignores case, so "operator" or "Operator" keeps its role. Any
                // other role, null included, becomes USERR when view mode is true and USERRW when
                // it is false.
                if (roleState.value?.lowercase(Locale.ROOT) != "OPERATOR".lowercase(Locale.ROOT)) {
                    roleState.value = if (!viewModeState.value!!) "USERRW" else "USERR"
                }
            }
        }
    }
}
