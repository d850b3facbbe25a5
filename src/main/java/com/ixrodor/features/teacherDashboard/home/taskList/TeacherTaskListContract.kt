/*
 * Declares the contract for the tabbed task list screen: the view builds the pager, restricts tabs
 * and navigates back, while the presenter uses only LifeCycle callbacks.
 */
package com.ixrodor.features.teacherDashboard.home.taskList

import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.utils.signal.Signal

interface TeacherTaskListContract {
    interface View : Listener.Click, InitialString {
        fun setPresenter(presenter: Presenter)
        fun setupViewPager()
        fun restrictTabs()
        fun navigateBack()

        override fun getClickData(): HashMap<String, Signal<Any>>
    }

    interface Presenter : LifeCycle
}
