/*
 * Sets up the owner-picking screen. onStop reads the channel id and the user and channel details
 * from the view's arguments. It loads members through PromoteOwnerModel on a main-thread scope and
 * then builds the view. setClickListeners attaches close and promote actions to the view's Signals
 * and collects them in a CompositeSignal.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.promoteOwner

import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.extensions.getSerializableExtra
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetUserChatDetailsPojo
import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PromoteOwnerPresenter (
    private val view: PromoteOwnerContract.View
): PromoteOwnerContract.Presenter {
    private var channelId: String? = null
    private var userInfo: GetUserChatDetailsPojo? = null
    private var channelInfo: GetChatRoomsOfUserPojo? = null

    private val signals = CompositeSignal()
    /**
     * The main dispatcher keeps view calls and LiveData writes on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private val model = PromoteOwnerModel()

    init {
        view.setPresenter(this)
    }


    /**
     * The unchecked casts let a null map or a missing key skip that action. Each call adds new
     * slots.
     */
    override fun setClickListeners(signals: HashMap<String, Any?>?) {
        (signals?.get("back") as Signal<Any>?)?.let { closeSignal ->
            closeSignal.addSlot {
                view.closeScreen()
            }
            this.signals.addSignal(closeSignal)
        }

        (signals?.get("promoteOwnerAndLeave") as Signal<Any>?)?.let { closeSignal ->
            closeSignal.addSlot {
                view.onPromoteAndLeaveClicked()
            }
            this.signals.addSignal(closeSignal)
        }
    }

    override fun getUserChatDetails(): GetUserChatDetailsPojo? = userInfo

    override fun getChatRoomsOfUser(): GetChatRoomsOfUserPojo? =  channelInfo

    /**
     * Called from the fragment's onCreateView and used here as the screen's setup step.
     */
    override fun onStop() {
            channelId = view.getArguments()?.getString("CHANNEL_ID")
            userInfo = view.getArguments()?.getSerializableExtra<GetUserChatDetailsPojo>(
                    "USER_INFO", GetUserChatDetailsPojo::class.java)
            channelInfo = view.getArguments()?.getSerializableExtra<GetChatRoomsOfUserPojo>(
                    "CHANNEL_INFO", GetChatRoomsOfUserPojo::class.java)

        // The id is copied into a val so the coroutine uses the value read at this moment.
        val chatId = channelId

        if (view.isConnected())
            scope.launch {
                // A missing CHANNEL_ID gives a null result, which falls into the else branch, so
                // nothing is shown.
                val result = chatId?.let { model.getUsers(it) }
                when (result) {
                    is Result.Success -> view.showOnlineUsers(result.data)
                    is Result.Error -> {
                        // The error text becomes the dialog title, with empty info, and then the
                        // screen closes.
                        view.showError(result.error.error
                            .toString(), "")
                        view.closeScreen()
                    }
                    else -> {}
                }
            }
        else view.onNetworkError()

        // Runs right after the launch, before the load completes, so the list first renders empty.
        view.setupViews()
    }
}
