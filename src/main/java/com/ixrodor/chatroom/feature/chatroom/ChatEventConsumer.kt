package com.ixrodor.chatroom.feature.chatroom

import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.Event
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

class ChatEventConsumer(private val presenter: ChatroomPresenter, private val action: Int) :
    Consumer<Any> {
    override fun accept(o: Any) {
        when (action) {
            0 -> {
                o as Event
                if (o.value is Pair<*, *>?) {
                    val chatResponse = o.value as Pair<String, List<GetChatRoomsOfUserPojo>>
                    presenter.scope.launch {
                        chatResponse.subscribeChatEvents1(presenter, chatResponse)
                    }
                }
            }
            1 -> {
                o as Event
                presenter.scope.launch { o.value.subscribeChatEvents2(presenter) }
            }
            2 -> {
                o as Event
                presenter.scope.launch { o.value.subscribeChatEvents3(presenter) }
            }
            else -> {
                o as Event
                presenter.scope.launch { o.value.subscribeChatEvents4(presenter) }
            }
        }
    }

}
