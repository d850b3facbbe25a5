package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.features.dashboard.DashboardActivity
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

class ChatEventConsumer(private val presenter: DashboardActivity, private val action: Int) :
    Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                o as Event
                if (o.value is Pair<*, *>?) {
                    val chatResponse = o.value as Pair<String, List<GetChatRoomsOfUserPojo>>
                    presenter.scope.launch {
                        chatResponse.updateChatIconFromChatrooms(presenter, chatResponse)
                    }
                }
            }
            1 -> {
                o as Event
                presenter.scope.launch { o.value.updateChatIconFromCount(presenter) }
            }
            2 -> {
                o as Event
                presenter.scope.launch { o.value.notifyChatAvailable(presenter) }
            }
            else -> {
                o as Event
                presenter.scope.launch { o.value.forwardChatEvent(presenter) }
            }
        }
    }

}

// Its callers are the dashboard's bus subscriptions (0: PUSH_MESSAGE_RECEIVED, 1: UNREAD_COUNT).
internal fun Pair<String, List<GetChatRoomsOfUserPojo>>.updateChatIconFromChatrooms(
    activity: DashboardActivity,
    chatResponse: Pair<String, List<GetChatRoomsOfUserPojo>>
) {
    DashboardActivity.updateChatIcon(activity, chatResponse.second.sumOf { it.unreadCount ?: 0 })
}

internal fun Any?.updateChatIconFromCount(activity: DashboardActivity) {
    DashboardActivity.updateChatIcon(activity, toString().toInt())
}

internal fun Any?.notifyChatAvailable(activity: DashboardActivity) {
    activity.onChatAvailable()
}

internal fun Any?.forwardChatEvent(activity: DashboardActivity) {
    activity.onChatEvent(Event("", this))
}
