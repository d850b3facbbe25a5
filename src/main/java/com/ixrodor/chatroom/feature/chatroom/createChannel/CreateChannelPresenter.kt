/*
 * Connects the view's click signals to its callbacks. Construction sets up a main-dispatcher
 * scope, creates a model and registers itself with the view, so the view must accept setPresenter
 * while the presenter is still being built. Clicks are handled only after setClickListeners runs,
 * and stopping closes the view.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CreateChannelPresenter(val view: CreateChannelContract.View) : CreateChannelContract.Presenter {
    private val compositeSignal = CompositeSignal()

    init {
        with(ChatComponentHelpers) {
            createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
        }
        CreateChannelModel()
        view.setPresenter(this)
    }

    /**
     * Only the "back" and "next" keys are read; a missing or null entry is skipped, and a value
     * that is not a Signal fails the cast.
     */
    override fun setClickListeners(clickListeners: HashMap<String, Any>) {
        //backButton
        val backButtonSignal = clickListeners.get("back") as Signal<Any>?
        backButtonSignal?.let { signal ->
            signal.addSlot {
                view.onBackClicked()
            }
            compositeSignal.signals.add(signal)
        }
        //nextButton
        val nextButtonSignal = clickListeners.get("next") as Signal<Any>?
        nextButtonSignal?.let { signal ->
            signal.addSlot {
                view.onNextClicked(it)
            }
            compositeSignal.signals.add(signal)
        }
    }

    override fun onStart() {}

    override fun onStop() {
        view.close()
    }
}
