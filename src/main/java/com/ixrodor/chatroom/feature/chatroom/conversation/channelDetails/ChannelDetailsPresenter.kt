/*
 * Connects the channel details screen's signals to navigation and seeds the view with its
 * arguments. setClickListeners adds a slot to the back signal that calls showLoader and to the
 * leaveAndDelete signal that calls navigateBack, keeping each in the composite; a missing key is
 * skipped.
 */
package com.ixrodor.chatroom.feature.chatroom.conversation.channelDetails

import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import kotlinx.coroutines.Job

class ChannelDetailsPresenter(private val view: ChannelDetailsContract.View) :
    ChannelDetailsContract.Presenter {
    private val job = Job()
    private val composite = CompositeSignal()

    init {
        view.setPresenter(this)
    }

    override fun setClickListeners(signals: HashMap<String, Signal<Any>>) {
        var slot = signals["back"]

        slot.let { com ->
            com?.run {
                addSlot {
                    view.showLoader()
                }
                composite.signals.add(this)
            }
        }
        slot = signals["leaveAndDelete"]

        slot.let { com ->
            com?.run {
                addSlot {
                    view.navigateBack()
                }
                composite.signals.add(this)
            }
        }
    }

    /**
     * A missing argument becomes the text "null", since toString is called on the nullable result.
     */
    override fun onStop() {
        view.showToast(
            view.getArguments()?.getString("CHANNEL_NAME").toString(),
        )
        view.showError(
            view.getArguments()?.getString("CHANNEL_CREATED_DATE").toString(),
        )
        view.createComposeView()
    }

}
