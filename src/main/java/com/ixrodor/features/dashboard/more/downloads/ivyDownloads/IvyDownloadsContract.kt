/*
 * Declares the contract for the downloads screen, with a View that shows, filters, opens and
 * removes downloaded videos and a Presenter that answers download and delete requests. The view
 * and presenter talk both through direct calls and through signals the view hands out. Model
 * declares no members.
 */
package com.ixrodor.features.dashboard.more.downloads.ivyDownloads

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.ivy.signal.Signal

import java.util.HashMap

interface IvyDownloadsContract {
    interface Model

    interface View : Dialog.Status.Error, Listener.Click, InitialString, Dialog.NetworkError {
        fun setPresenter(presenter: IvyDownloadsContract.Presenter)
        fun getDownloadSignal(): com.ixrodor.utils.signal.Signal<Any>
        /**
         * Returns a signal from the list built for these videos, or null when none was created, so
         * the caller can listen to it.
         */
        fun setVideos(videos: MutableList<VideoPojo?>): com.ixrodor.utils.signal.Signal<Any>?
        fun openDownloadDialog(videoPojo: VideoPojo?, signal: Signal<Any?>)
        fun setProgressBarVisible(visible: Boolean)
        fun showLoadingState()
        fun isStudent(): Boolean
        fun isNetworkAvailable(): Boolean
        fun getSearchClickListeners(): HashMap<String, com.ixrodor.utils.signal.Signal<Any>>
        fun setResultNotFoundVisible(visible: Boolean)
        fun navigateToSubjects()
        fun navigateToResources()
        fun openVideo(videoOverviewPojo: VideoOverviewPojo?)
        fun removeVideo(videoId: String?)
    }

    /**
     * Also receives the lifecycle callbacks of LifeCycle.
     */
    interface Presenter : LifeCycle {
        fun onDownloadRequested(videoId: String?, signal: Signal<Any?>)
        fun onDeleteRequested(videoId: String?)
    }
}
