/*
 * Runs the resource fragment's flow. Its init registers this presenter with the view, and onResume
 * reads the parent video and sets the texts. loadResources first checks connectivity and shows the
 * offline notice if there is none. Otherwise it fetches in a coroutine on the main dispatcher and
 * sends a non-empty success to showResources, while an empty success or any failure goes to
 * showNoResource.
 */
package com.ixrodor.features.dashboard.subject.ivy.resource

import com.ixrodor.api.Result
import com.ixrodor.utils.hasItems
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IvyResourcePresenter(val view: IvyResourceContract.View) : IvyResourceContract.Presenter {

    private val compositeSignal = CompositeSignal()
    /**
     * Uses the main dispatcher so that the view callbacks after the suspend fetch run on the main
     * thread.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val model: IvyResourceModel = IvyResourceModel()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.readParentVideo()
        view.initialize()
    }

    override fun loadResources(videoId: String) {
        if (view.isConnected()) {
            // Hides the offline notice before the fetch begins, so the list area is visible while
            // results are awaited.
            view.setOfflineVisible(false)
            scope.launch {
                val result = model.fetchVideoResources(videoId)
                // Success shows the resources. Any other result shows the empty state,
                // which ends the spinner.
                if (result is Result.Success) {
                    if (hasItems(result.data)) view.showResources(result.data)
                    else view.showNoResource()
                } else view.showNoResource()
            }
        } else view.setOfflineVisible(true)
    }
}
