/*
 * Declares the view and presenter roles for a video overview screen. The view shows, plays and
 * downloads a VideoPojo, toggles loading, refresh and visibility states, and opens assignments.
 * The presenter only loads the overview and loads a video against a signal. Several view setters
 * return a signal, so the caller can listen for picks made in the list it has just filled.
 */
package com.ixrodor.features.dashboard.subject.ivy.overview

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.ivy.signal.Signal

interface IvyOverviewContract {
    interface View : Dialog.Status.Error, NetworkConnection, Dialog.NetworkError, InitialString {
        fun showVideo(video: VideoPojo)
        fun getTitle(): String
        fun setVideo(video: VideoPojo?)
        fun clearContent()
        fun setLoading(isLoading: Boolean)
        fun getVideoId(): String?
        fun getCurrentVideo(): VideoPojo
        fun openAssignment(
            subject: String?,
            subjectName: String?,
            inputClass: String?,
            video: VideoPojo?
        )

        fun setNoReportVisible(visible: Boolean)
        fun playVideo(video: VideoPojo?, signal: Signal<Any?>)
        fun setPresenter(presenter: Presenter?)
        /**
         * Two Signal types are in use here. playVideo, openDownloadDialog and the presenter take
         * the imported ivy signal, while this and the other fully qualified returns use the utils
         * one, so the two cannot be swapped.
         */
        fun setChapterList(chapters: List<Any>): com.ixrodor.utils.signal.Signal<VideoPojo>
        fun setButtonEnabled(enabled: Boolean)
        fun setRefreshing(refreshing: Boolean)
        fun showError()
        fun setVideoVisible(visible: Boolean)
        fun getSubmitSignal(): com.ixrodor.utils.signal.Signal<Any>
        fun getCompletionSignal(): com.ixrodor.utils.signal.Signal<Any>
        fun getClickListeners(): HashMap<String, com.ixrodor.utils.signal.Signal<*>>
        fun setClickListeners(): HashMap<String, com.ixrodor.utils.signal.Signal<*>>
        fun setInitialString()
        fun bindOverviewData(data: VideoPojo?)
        fun configureMathJaxButton()
        fun setRelatedVideos(relatedVideos: List<com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo>): com.ixrodor.utils.signal.Signal<Any?>
        fun openDownloadDialog(video: VideoPojo?, signal: Signal<Any?>)
    }

    interface Presenter : LifeCycle {
        fun loadOverview()
        fun loadVideoSignal(videoId: String?, signal: Signal<Any?>)
    }
}
