package com.ixrodor.features.dashboard.more.downloads

import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.utils.signal.Signal

/**
 * The presenter reaches the view only through setPresenter. The presenter gets lifecycle callbacks
 * by extending LifeCycle.
 */
interface DownloadsContract {
    interface View : Listener.Click, InitialString {
        fun setPresenter(presenter: Presenter)
        fun observeDownloads(mDownloads: MutableList<Downloads>?, isRtl: MutableList<Boolean>?): Signal
        fun clearSelection()
        /**
         * The callback receives the selected items as an ArrayList of Int positions.
         */
        fun setOnItemSelected(d: (selectedDownloads: ArrayList<Int>) -> Unit)
        fun getDeleteSignal(): Signal
        fun setSelectionMode(selectionMode: Boolean)
        fun isSelectionMode(): Boolean
        fun showMessage(message: String)
        fun setDownloadStatus(index: Int, downloadStatus: String)
        fun refresh()
        fun showProgress()
        fun hideProgress()
        fun hasStoragePermission(): Boolean
        fun showEmptyView()
    }

    /**
     * Model declares no members.
     */
    interface Model

    interface Presenter : LifeCycle {
        fun loadDownloads()
    }
}
