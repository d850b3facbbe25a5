/*
 * Declares how the ebook downloads view and its presenter talk. The view exposes click and filter
 * signals, renders the ebook list, progress, edit mode, empty and offline states, and opens an
 * ebook's detail. The presenter adds lifecycle callbacks, ebook selection with a selected count,
 * and a way to reload the downloads.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.signal.Signal

interface EbookDownloadsContract {

    interface View : Dialog.Status.Error, Listener.Click, InitialString {

        fun setPresenter(presenter: Presenter)

        /**
         * Click signals looked up by string key.
         */
        val clickViews: HashMap<String, Signal<Any>>


        fun isStudent(): Boolean

        /**
         * Shows the ebooks; function gets (ebook, flag) when one is opened.
         */
        fun setEbooks(
            list: List<EbookDetailPojo?>,
            function: ((Pair<EbookDetailPojo?, Boolean>) -> Unit)?
        )

        fun setProgressVisible(boolean: Boolean)

        fun setEditMode(boolean: Boolean)

        fun showEmptyState()

        fun showOfflineNotice()

        /**
         * Nullable, so callers must handle a view without a filter signal.
         */
        val filterSignal: Signal<Any>?

        fun hideProgress()

        fun openEbookDetail(ebook: EbookDetailPojo?)
    }

    interface Presenter : LifeCycle {
        fun selectEbook(ebook: EbookDetailPojo?)
        fun getSelectedCount(): Int
        fun refreshDownloads()
    }

}
