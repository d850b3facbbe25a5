/*
 * Connects the add-member view's click signals to navigation and create actions, and checks
 * network state when the lifecycle stops. Constructing the presenter registers it with the view
 * straight away. Each handled signal is kept in one composite.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.addMember

import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AddMemberPresenter(private val view: AddMemberContract.View): AddMemberContract.Presenter {
    /**
     * Every signal given a slot in setClickListeners is added here.
     */
    private val signals = CompositeSignal()

    init {
        // The scope is created but never kept
        CoroutineScope(Dispatchers.Main + Job())
        view.setPresenter(this)
    }


    /**
     * Keys missing from the map or mapped to null are skipped; a non-null value that is not a
     * Signal makes the cast throw.
     */
    override fun setClickListeners(clickListeners: HashMap<String?, Any?>) {
        clickListeners["back"]?.let {
            (it as Signal<Any>).run {
                addSlot {
                    view.skipToConversation()
                }
                signals.add(this)
            }
        }
        // This slot forwards to onCreateClicked rather than navigating.
        clickListeners["create"]?.let {
            (it as Signal<Any>).run {
                addSlot {
                    view.onCreateClicked(it)
                }
                signals.add(this)
            }
        }
        clickListeners["skip"]?.let {
            (it as Signal<Any>).run {
                addSlot {
                    view.skipToConversation()
                }
                signals.add(this)
            }
        }
    }


    /**
     * A network error dialog is shown only when disconnected, and the compose view is rebuilt
     * either way.
     */
    override fun onStop() {
        if (!view.isConnected()) view.onNetworkError()
        view.createComposeView()
    }
}
