/*
 * Delivers the presenter's current list to setEbooks, resetting edit mode only when no query was
 * given.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads

class EbookLoadRunnable(
    private val presenter: EbookDownloadsPresenter,
    private val query: String?
) : Runnable {
    override fun run() {
        presenter.setEbooks(presenter.downloadedEbooks, query == null)
    }
}
