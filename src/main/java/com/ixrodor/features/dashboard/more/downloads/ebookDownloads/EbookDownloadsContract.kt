package com.ixrodor.features.dashboard.more.downloads.ebookDownloads

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.signal.Signal

/**
 * Links the ebook downloads screen to its presenter. The view owns the UI, dialogs and signals,
 * and the presenter exposes selection and reloading.
 */
interface EbookDownloadsContract {

    interface View : Dialog.Status.Error, Listener.Click, InitialString {

        fun setPresenter(presenter: Presenter)

        fun getClickViews(): HashMap<String, Signal<Any>>


        fun isListEmpty(): Boolean

        /**
         * Shows the dialog with the saved filters and calls observeFilters back with a String.
         */
        fun showFilterDialog(
            saved: List<Any>,
            observeFilters: (String) -> Unit
        )

        fun setProgressVisible(boolean: Boolean)

        fun setEditMode(boolean: Boolean)

        fun showEmptyState()

        fun showOfflineNotice()

        fun getFilterSignal(): Signal<Any>

        fun hideProgress()

        fun openEbookDetail(ebook: EbookDetailPojo)
    }

    interface Presenter : LifeCycle {
        fun selectEbook(ebook: EbookDetailPojo)
        fun getSelectedCount(): Int
        fun refreshDownloads()
    }

}
