/*
 * Defines the contract for the downloads screen, where a presenter tied to the lifecycle loads
 * downloaded videos and drives a view that reports selection mode, storage permission and eBook
 * size, and exposes signals for observing and deleting downloads.
 */
package com.ixrodor.features.dashboard.more.downloads

import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.utils.signal.Signal

interface DownloadsContract {
    interface View : Listener.Click, InitialString {
        fun setPresenter(presenter: Presenter)
        /**
         * Takes course and subject lists that may hold null entries, and may return null instead
         * of a signal.
         */
        fun observeDownloads(courses: List<String?>, subjects: List<String?>): Signal<Any>?
        fun clearSelection()
        /**
         * The callback receives the size of the eBooks folder.
         */
        fun getEbookSize(callback: (directorySize: Double) -> Unit)
        fun getDeleteSignal(): Signal<Any>
        fun setViewPagerAdapter(alreadySaved: Boolean)
        fun isSelectionMode(): Boolean
        fun showMessage(message: String)
        /**
         * Receives the video count as a number but the total size as already formatted text.
         */
        fun setDownloadCount(videoDownloadCount: Int, totalDownloadSize: String)
        fun refresh()
        fun showProgress()
        fun hideProgress()
        fun hasStoragePermission(): Boolean
        fun showEmptyView()
    }

    interface Model

    interface Presenter : LifeCycle {
        fun loadDownloadedVideos()
    }
}
