/*
 * Drives the task list screen by wiring the back click to navigation and having the view build the
 * pager and apply tab restrictions. Subscriptions are kept in a CompositeSignal that onDestroy
 * disposes along with the job.
 */
package com.ixrodor.features.teacherDashboard.home.taskList

import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class TeacherTaskListPresenter(private val view: TeacherTaskListContract.View) :
    TeacherTaskListContract.Presenter {
    // Signal
    private val signals = CompositeSignal()

    //Coroutine Scope
    private val job = Job()

    init {
        view.setPresenter(this)
        // Setup runs during construction, so the view's binding must already be ready when this
        // presenter is created.
        onResume()
    }

    // region Detach
    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }
    // endregion

    // region Resume
    override fun onResume() {
        view.initialize()

        val backSignal = view.getClickData()["back"]
        if (backSignal != null) {
            backSignal.subscribe { view.navigateBack() }
            // Registering the signal here is what lets onDestroy dispose its subscription.
            signals.signals.add(backSignal)
        }

        view.setupViewPager()
        view.restrictTabs()
    }
    // endregion
}
