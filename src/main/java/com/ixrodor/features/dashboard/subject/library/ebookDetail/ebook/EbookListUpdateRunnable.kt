/*
 * Makes the presenter's view reload the ebook from the pair's first element, cast to a history
 * list, with the final flag true.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo

class EbookListUpdateRunnable(val presenter: EBookPresenter, val pair: Pair<Any?, Any?>) : Runnable{

    override fun run() {
        presenter.view.loadEbook(presenter.ebookDetail,presenter.disposables,pair.first as List<EbookHistoryPojo>,null,null,true)
    }
}
