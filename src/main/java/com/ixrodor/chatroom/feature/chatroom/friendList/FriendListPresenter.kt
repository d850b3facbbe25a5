/*
 * Wires the friend-list view's click signals and lifecycle calls to FriendListModel requests,
 * which run as coroutines in a scope built with Dispatchers.Main. Each request first checks
 * view.isConnected(), reporting onNetworkError when offline. Results come back as Result.Success
 * or Result.Error and are sent to matching view methods. The chatroom list fetched in onStop is
 * cached in friendList and exposed through getChatRooms.
 */
package com.ixrodor.chatroom.feature.chatroom.friendList

import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.feature.chatroom.friendList.helper.pojos.FriendListBodyPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.Buddy
import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class FriendListPresenter(private val view: FriendListContract.View) : FriendListContract.Presenter {

    /**
     * Stays null until a getChatroomOfUser call in onStop succeeds.
     */
    private var friendList: List<GetChatRoomsOfUserPojo>? = null
    /**
     * Each signal that gets a slot in setClickListeners is added here.
     */
    private val compositeSignal = CompositeSignal()
    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    private val model = FriendListModel()

    /**
     * Registers this presenter with the view as soon as it is constructed.
     */
    init {
        view.setPresenter(this)
    }

    override fun setClickListeners(map: HashMap<String, Signal<Any>>) {
        map["back"]?.let {
            it.addSlot {
                view.closeScreen()
            }
            compositeSignal.signals.add(it)
        }
        map["remove"]?.let { signal ->
            signal.addSlot {
                // Any payload type is accepted, because its toString() becomes the body value.
                val x = FriendListBodyPojo(it.toString())
                if (view.isConnected()) {
                    scope.launch {
                        when (val result = model.removeFriendFromList(x)) {

                            is Result.Success -> {
                                view.showRemovedFromBuddyList(result.data)
                            }

                            is Result.Error -> {
                                // Only the nested error text is shown, and the second argument is
                                // always empty.
                                view.showError("${result.error.error}", "")
                            }
                        }
                    }
                } else {
                    view.onNetworkError()
                }


            }
            compositeSignal.signals.add(signal)
        }
        map["directMessage"]?.let { signal ->
            signal.addSlot {
                // The payload must be a Buddy, or the cast throws ClassCastException.
                view.openPrivateChat((it as Buddy))
            }
            compositeSignal.signals.add(signal)
        }
    }

    /**
     * Returns the cached list, or null before any successful fetch.
     */
    override fun getChatRooms() = friendList

    /**
     * Rebuilds the compose view, then refreshes the cache; a failed fetch also closes the screen.
     */
    override fun onStop() {
        view.createComposeView()
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getChatroomOfUser()) {

                    is Result.Success -> {
                        friendList = result.data
                    }

                    is Result.Error -> {
                        view.showError("${result.error.error}", "")
                        view.closeScreen()
                    }
                }

            }
        } else {
            view.onNetworkError()

        }
    }

    /**
     * Sends a successful detail result to showUserChatDetail, or its error text to showError.
     */
    private fun getUserChatDetail() {
        scope.launch {
            when (val response = model.getUserChatDetail()) {

                is Result.Success -> {
                    view.showUserChatDetail(response.data)
                }

                is Result.Error -> {
                    view.showError("${response.error.error}", "")
                }
            }
        }
    }
}
