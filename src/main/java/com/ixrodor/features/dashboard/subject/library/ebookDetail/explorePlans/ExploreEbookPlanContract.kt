/*
 * Pairs the explore-plans screen with its presenter: the view exposes named Boolean signals and
 * error and network dialogs, and the presenter, driven by lifecycle calls, subscribes to those
 * signals.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.explorePlans

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.utils.signal.Signal

interface ExploreEbookPlanContract {

    interface Model



    interface View : Dialog,
        Dialog.NetworkError,
        Dialog.Status.Error,
        NetworkConnection {
        /**
         * Keyed by name, for example "back", so the presenter can look up the events it handles.
         */
        val signals: LinkedHashMap<String, Signal<Boolean>>
        fun setPresenter(presenter: Presenter)
        fun navigateBack()
    }

    interface Presenter : LifeCycle {

    }

}
