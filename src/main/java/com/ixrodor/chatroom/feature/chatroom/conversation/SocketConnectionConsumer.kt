/*
 * An RxJava Consumer for socket connection status: it unwraps each Event's value as a SocketEvent,
 * logs it, and on CONNECT launches redrawFragment in the given scope. Other statuses are only
 * logged, and a null status is ignored. The constructor values are held solely to be forwarded
 * unchanged to redrawFragment.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.utils.Event
import com.ixrodor.chatroom.utils.isNotNull
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.SocketEvent

/**
 * jobRef is a Ref.ObjectRef, so redrawFragment and whoever built this consumer share the same Job
 * slot rather than separate copies.
 */
class SocketConnectionConsumer(
    val scope: CoroutineScope,
    val redrawState: MutableState<Boolean>,
    val jobRef: Ref.ObjectRef<Job?>,
    val viewModel: ConversationViewModel,
    val chatRoomsPojo: GetChatRoomsOfUserPojo?,
    val userChatDetailsPojo: GetUserChatDetailsPojo,

    val chatList: SnapshotStateList<Any>,

    ) :
        Consumer<Any> {
        override fun accept(event: Any) {
            // Throws ClassCastException if the event is not an Event or its value is neither null
            // nor a SocketEvent.
            val status = (event as Event).value as SocketEvent?
            if (isNotNull(status)) {
                Log.d("ConversationCompose", "Socket Connection Status $status")
                if (status == SocketEvent.CONNECT) {
                    Log.d("ConversationCompose", "Socket Connection Status CONNECT redraw fragment")
                    // The redraw runs as a coroutine, so accept returns at once; each CONNECT
                    // event launches another redraw.
                    scope.launch {
                        redrawFragment(redrawState, jobRef, viewModel, chatRoomsPojo,userChatDetailsPojo,chatList)
                    }
                } else {
                    Log.d("ConversationCompose", "Socket Connection Status Event")
                }
            }
        }
    }
