/*
 * Declares the view and presenter pair for a video's resource list. The presenter registers itself
 * through setPresenter, has the view read the parent video, and then answers loadResources through
 * showResources, showNoResource or setOfflineVisible.
 */
package com.ixrodor.features.dashboard.subject.ivy.resource

import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.ivy.resource.helper.IvyResourcePojo

interface IvyResourceContract {
    interface Model

    interface View : NetworkConnection, InitialString {
        fun setPresenter(presenter: Presenter)
        fun readParentVideo()
        fun showResources(ivyResourcePojoList: List<IvyResourcePojo>)
        fun showNoResource()
        fun setOfflineVisible(offlineVisible: Boolean)
    }

    interface Presenter : LifeCycle {
        fun loadResources(videoId: String)
    }
}
