/*
 * Pairs a view, which also supplies click signals and an initialize step through its base
 * listeners, with a presenter that adds nothing beyond the lifecycle calls.
 */
package com.ixrodor.features.dashboard.more.manageSubscription

import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener

interface ManageSubscriptionContract {
    interface View : Listener.Click, InitialString {
        fun setPresenter(presenter: Presenter)
        fun navigateBack()
        fun setupViewPager()
        fun selectTab(position: Int)
    }

    interface Presenter : LifeCycle
}
