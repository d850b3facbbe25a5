/*
 * Loads the guardians linked to the student when online and keeps them in guardians. It then shows
 * the first one in the header and listens on the signal returned by observeChildren. Each emitted
 * position is mapped back to a stored guardian and removed through the model, with the view's
 * button disabled while the request runs. A successful removal reloads the whole list. onDestroy
 * cancels every pending request.
 */
package com.ixrodor.features.dashboard.more.linkGuardian

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.more.linkGuardian.helper.pojo.ChildParentsPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Lists the guardians linked to the student and removes the one whose remove icon is tapped.
 */
class LinkGuardianPresenter(val view: LinkGuardianContract.View) : LinkGuardianContract.Presenter {

    private val model = LinkGuardianModel()
    private val job = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    /**
     * Same order as the rows, so a tapped position indexes this list. Replaced on each successful
     * load.
     */
    private var guardians: List<ChildParentsPojo> = emptyList()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()
        loadGuardians()
    }

    private fun loadGuardians() {
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        view.showProgress()
        scope.launch {
            when (val result = model.getGuardians()) {
                is Result.Success -> {
                    view.hideProgress()
                    guardians = result.data
                    // An empty list leaves the header unchanged, while the list area is still
                    // shown.
                    guardians.firstOrNull()?.let { view.showParentDetails(it) }
                    view.showContent()
                    // Each load listens on a new adapter's signal. The cast means the signal must
                    // emit Int positions.
                    view.observeChildren(guardians).listen { removeChild(it as Int) }
                }
                is Result.Error -> {
                    view.hideProgress()
                    // A null message is shown as an empty string.
                    view.showError(result.error.message ?: "")
                }
                else -> view.hideProgress()
            }
        }
    }

    override fun removeChild(position: Int) {
        // A stale or out-of-range position is ignored. For example, position 3 with 2 guardians
        // does nothing.
        val guardian = guardians.getOrNull(position) ?: return
        if (!view.isConnected()) {
            view.onRetry()
            return
        }
        view.setButtonEnabled(false)
        scope.launch {
            val result = model.removeGuardian(guardian.userId)
            // Enabled again before the result is inspected, so a failure also restores the button.
            view.setButtonEnabled(true)
            when (result) {
                is Result.Success -> loadGuardians()
                is Result.Error -> view.showError(result.error.message ?: "")
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
    }
}
