/*
 * Connects the ignore-list view to an IgnoreListModel through named signals. A "back" signal shows
 * progress. An "unblock" signal sends a removal request for the given user, then shows the
 * returned list or an error. Requests run in a main-dispatcher scope; onDestroyView cancels any
 * still running. Bound signals are collected in a CompositeSignal.
 */
package com.ixrodor.chatroom.feature.chatroom.ignoreList

import com.ixrodor.chatroom.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.chatroom.feature.chatroom.ignoreList.helper.pojos.RemoveIgnoreUserPojo
import com.ixrodor.chatroom.signal.CompositeSignal
import com.ixrodor.chatroom.signal.Signal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class IgnoreListPresenter(private val view: IgnoreListContract.View) :
    IgnoreListContract.Presenter {

    override fun bindSignals(signals: HashMap<String, Signal<Any>>) {

        // A missing key is skipped by the safe call. Each bound signal is added to the composite,
        // which keeps a reference to it.
        signals["back"]?.run {
            addSlot {
                view.showProgress()
            }
            signal.signals.add(this)
        }

        signals["unblock"]?.run {
            addSlot {
                // The payload is typed Any, so it is converted with toString before it becomes the
                // request parameter.
                val param = RemoveIgnoreUserPojo(it.toString())
                if (view.isConnected()) {
                    scope.launch {

                        when (val result = model.unblockFriendFromList(param)) {
                            is Result.Success -> view.showBlockedList(result.data)
                            is Result.Error -> view.showError(result.error.error.toString(), "")
                        }
                    }
                } else {
                    view.onNetworkError()
                }
            }

            signal.signals.add(this)
        }
    }

    override fun onStop() {
        view.hideProgress()
    }

    /**
     * Cancels pending requests when the view is destroyed.
     */
    override fun onDestroyView() {
        scope.coroutineContext.cancelChildren()
    }

    private fun getUserChatDetail() {
        scope.launch {
            when (val result = model.getUserChatDetail()) {
                is Result.Success -> view.showFriendUpdate(result.data)
                is Result.Error -> view.showError(result.error.error.toString(), "")
            }
        }
    }

    private val signal = CompositeSignal()
    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    private val model: IgnoreListModel = IgnoreListModel()

    /**
     * Kotlin runs initializers in textual order, so the fields above already exist when the view
     * receives this presenter.
     */
    init {
        view.setPresenter(this)
    }
}
