/*
 * Sets up the task list view from its constructor: it registers itself, then onResume initializes
 * the title, subscribes the back signal to navigateBack and builds the tabs.
 */
package com.ixrodor.features.dashboard.taskList

import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class TaskListPresenter constructor(
    private val view: TaskListContract.View
) : TaskListContract.Presenter {
    /**
     * Holds the subscribed back signal.
     */
    private val signals = CompositeSignal()

    //coroutine
    private val job = Job()

    init {
        view.setPresenter(this)
        // Runs setup at construction, so the view must be ready when the presenter is built.
        onResume()
    }

    override fun onResume() {
        view.run {
            initialize()
            setClickListeners()["back"]?.let {
                it.subscribe {
                    navigateBack()
                }
                signals += it
            }
            setupTabs()
        }

    }

}
