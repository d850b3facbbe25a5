/*
 * Presents the downloaded ebooks by merging locally stored ebook details with download log entries
 * fetched through EbookViewingUtil. The merged list lives in downloadedEbooks and is shared by
 * every path. A reload rebuilds it, the search signal filters it by name, and selectEbook removes
 * from it. After a fetch succeeds, the merged list is handed to the view 500 ms later through
 * EbookLoadRunnable. onResume must run first so the search, filter and subject signals are
 * connected.
 */
package com.ixrodor.features.dashboard.more.downloads.ebookDownloads

import android.os.Handler
import android.os.Looper
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.EbookViewingUtil
import com.ixrodor.utils.getDownloadedEbookDetails
import com.ixrodor.utils.isNull
import com.ixrodor.utils.isNullOrEmpty
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EbookDownloadsPresenter(private val view: EbookDownloadsContract.View) :
    EbookDownloadsContract.Presenter {

    private val signals = CompositeSignal()
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    val downloadedEbooks: ArrayList<EbookDetailPojo?> = arrayListOf()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()

        // The search view may be absent. In that case nothing is connected and nothing is added to
        // signals.
        view.clickViews["search"].apply {
            this?.connect { query ->
                val text = query.toString()
                val ebooks = if (text.isNullOrEmpty()) {
                    downloadedEbooks
                } else {
                    downloadedEbooks.filter { ebook ->
                        ebook?.bookName.toString().uppercase().contains(text.uppercase())
                    }
                }
                // An empty search result skips setEbooks: setProgressVisible(true) hides the list
                // and shows the "result not found" text.
                if (ebooks.isEmpty()) {
                    view.setProgressVisible(true)
                } else {
                    view.setProgressVisible(false)
                    setEbooks(ebooks, false)
                }
            }
            this?.let {
                signals.add(it)
            }
        }
        // Each filter emission reloads the list with a non-null query. The delayed load then
        // passes resetEditMode = false.
        view.filterSignal?.connect {
            getPreviouslyDownloadedEBooks(it.toString())
        }

        view.setClickListeners()["goToSubjects"].apply {
            this?.connect {
                // Students get the empty state, and anyone else only has the progress hidden.
                if (view.isStudent()) {
                    view.showEmptyState()
                } else {
                    view.hideProgress()
                }
            }
        }

    }

    fun getPreviouslyDownloadedEBooks(query: String?) {
        // The list is cleared before the stored details are added, so repeated loads do not pile
        // up duplicates.
        downloadedEbooks.clear()
        downloadedEbooks.addAll(getDownloadedEbookDetails())
        EbookViewingUtil.getPreviouslyDownloadedEbooks(
            isConnected = true,
            onSuccess = { downloadEbookLogList ->
                scope.launch {
                downloadEbookLogList.forEach {
                    // A log entry is added only when no entry with its bookId is already present.
                    // For example, local ids {1, 2} and log ids {2, 3} give 1, 2, 3.
                    if (downloadedEbooks.findLast { ebook -> ebook?.bookId == it.eBookId }
                            .isNull()
                    ) {
                        downloadedEbooks.add(EbookDetailPojo().apply {
                            bookId = it.eBookId
                            bookName = it.ebookName
                            aPolloSubjectName = it.subjectName
                            aPolloSubjectId = it.subjectId
                            thumbnailUrl = it.thumbnailUrl
                        })
                    }
                }
                // The runnable reads downloadedEbooks when it runs, 500 ms later, so any changes
                // made in the meantime are shown.
                Handler(Looper.getMainLooper()).postDelayed(
                    EbookLoadRunnable(
                        this@EbookDownloadsPresenter,
                        query
                    ), 500
                )
                }
            },
            onError = {
                // Called on the fetch's IO thread: the dialog is shown on the main thread.
                scope.launch { view.showError(it) }
            }
        )
    }


    override fun getSelectedCount(): Int {
        return downloadedEbooks.size
    }

    override fun selectEbook(selectedEbook: EbookDetailPojo?) {
        // ArrayList.remove drops the first entry equal to the argument, and does nothing if there
        // is none.
        downloadedEbooks.remove(selectedEbook)
    }

    override fun refreshDownloads() {
        // Reloading happens only when the list is empty. The null query makes the delayed load
        // reset edit mode.
        if (downloadedEbooks.isEmpty()) {
            getPreviouslyDownloadedEBooks(null)
        }
    }

    fun setEbooks(data: List<EbookDetailPojo?>?, resetEditMode: Boolean) {
        val ebooks = data?.toMutableList()
        // An empty list with resetEditMode turns edit mode off and skips updating the view's list.
        // An empty list without it still shows the notice and passes the empty list to the view.
        when {
            ebooks.isNullOrEmpty() && resetEditMode -> {
                view.showOfflineNotice()
                view.setEditMode(false)
            }

            else -> {
                if (ebooks.isNullOrEmpty()) {
                    view.showOfflineNotice()
                }
                view.setEbooks(data ?: listOf()) {
                    // Tapping an item opens its detail using the first value of the pair the view
                    // supplies.
                    view.openEbookDetail(it.first)
                }
            }
        }
    }

}
