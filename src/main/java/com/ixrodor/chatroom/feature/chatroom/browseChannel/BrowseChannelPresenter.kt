/*
 * Registers itself with the view when built. It shows progress when the "back" signal fires and
 * hides progress on stop.
 */
package com.ixrodor.chatroom.feature.chatroom.browseChannel

import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal

import kotlinx.coroutines.Job

class BrowseChannelPresenter(
    val view: BrowseChannelContract.View
) : BrowseChannelContract.Presenter {
    private val signals = CompositeSignal()
    private val job = Job()

    init {
        view.setPresenter(this)
    }

    override fun setClickListeners(signals: HashMap<String, Signal<Any>>) {
        signals["back"]?.let {
            it.addSlot {
                view.showProgress()
            }
            // The parameter shadows the field, so this. is needed to keep the signal in the
            // presenter's own collection.
            this.signals.add(it)
        }
    }

    override fun onStop() {
        view.hideProgress()
    }
}
