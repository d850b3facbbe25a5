/*
 * Makes the presenter's view reload the ebook with the given history and sync data, with the final
 * flag false.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo

class EbookSyncDataRunnable(val presenter: EBookPresenter, val list: List<EbookHistoryPojo>?, val syncData:Any?) : Runnable{
    override fun run() {
        // A non-null syncData of another type throws ClassCastException here.
        presenter.view.loadEbook(presenter.ebookDetail,presenter.disposables,list, syncData as EbookSyncDataPojo?,null,false)
    }
}
