/*
 * Connects the fragment's back signal to the view's showProgress and keeps that signal in a
 * CompositeSignal. The presenter registers itself with the view when it is constructed, and its
 * onStop is what makes the view build its Compose content.
 */
package com.ixrodor.chatroom.feature.chatroom.directMessage

import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import kotlinx.coroutines.Job

class DirectMessagePresenter(private val view: DirectMessageContract.View) :
    DirectMessageContract.Presenter {
    private val job = Job()
    private val signals = CompositeSignal()

    init {
        view.setPresenter(this)
    }

    override fun setClickListeners(signals: HashMap<String, Signal<Any>>) {
        signals["back"]?.let {
            it.addSlot {
                view.showProgress()
            }
            this.signals.add(it)
        }
    }

    override fun onStop() {
        view.createComposeView()
    }

}
