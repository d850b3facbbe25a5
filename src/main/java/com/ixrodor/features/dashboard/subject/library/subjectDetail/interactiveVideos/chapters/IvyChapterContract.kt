package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters

import android.os.Bundle
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.ivy.signal.Signal

/**
 * Contract between the chapter screen's presenter and its view.
 */
interface IvyChapterContract {
    /**
     * The fragment calls onResume once, right after it creates the presenter, to start loading.
     * onTopicSelected receives a String in pojo, and triggerDownload is an ivy Signal.
     */
    interface Presenter : LifeCycle {
        /**
         * Loads next set of items
         */
        fun loadMore()
        /**
         * Handles an item selected from the list
         */
        fun onTopicSelected(pojo: String?, triggerDownload: Signal<Any>)
    }

    /**
     * Listener.Click also makes the view supply its click signals, keyed by name.
     */
    interface View: Listener.Click {
        /**
         * Initializes [RecyclerView] and all necessary data
         * @param list Must be instance of [List<Any>]. View will do the casting
         * @return [com.ixrodor.utils.signal.Signal] passed to the adapter
         */
        fun setTopics(list: List<Any>): com.ixrodor.utils.signal.Signal<Any>?
        /**
         * Calls method from [com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.IvyVideoAdapter] to
         * add new items into list
         * @param videos [List<VideoPojo>] new items to be added to list
         */
        fun updateVideos(videos: List<VideoPojo?>)
        /**
         * Toggles visibility of paginiation [ProgressBar]
         * @param isVisible View will decide based on boolean whether to show or hide
         */
        fun setPaginationVisible(isVisible: Boolean)
        /**
         * Navigates back to previous destination
         */
        fun navigateBack()
        /**
         * Sets title of toolbar
         * @param title Title as [String]
         */
        fun setTitle(title: String?)
        /**
         * Returns arguments bundle
         */
        fun getArgs(): Bundle?
        /**
         * Sets new [Presenter] instance
         */
        fun setPresenter(presenter: Presenter)

        /**
         * Shows the download dialog for pojo. The dialog's premium flag is written into signal.
         * This is the ivy Signal, not the utils Signal that setTopics returns.
         */
        fun openDownloadDialog(pojo: VideoPojo?, signal: Signal<Any>)
        /**
         * Opens the player after user selects a video
         * @param pojo Must be instance of [VideoPojo]
         * @param topicId ID passed on to the player as class ID
         */
        fun openVideoPlayer(pojo: VideoPojo, videosPojoList: ArrayList<VideoPojo>, topicId: Int)
    }
}
