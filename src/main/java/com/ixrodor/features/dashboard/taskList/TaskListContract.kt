/*
 * Pairs the task list screen, which supplies click signals, tabs and back navigation, with a
 * presenter that exposes only lifecycle hooks.
 */
package com.ixrodor.features.dashboard.taskList

import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener

interface TaskListContract {
    interface View : Listener.Click, InitialString {
        fun setPresenter(presenter: Presenter)
        fun setupTabs()
        fun navigateBack()
    }

    interface Presenter : LifeCycle
}
