/*
 * Declares the view, presenter and model contracts for the ebook screen. The view reports loading,
 * messages and arguments such as the bundle, ebook id, title and bookmarks map, and builds its
 * content through createComposeView. Its default methods showBookDetails and loadEbook forward to
 * createComposeView with some arguments fixed, and setOnItemClick forwards its listener to
 * subscribeToNetworkChange from an extended interface. The presenter reaches the view through
 * setPresenter, and the model declares suspending back-end calls, each returning a
 * com.ixrodor.api.Result, for history, download logs, note, bookmark and scribble sync and
 * per-page data.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.visualize.EbookChapterPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookSyncDataPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.signal.Signal
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.HashMap

interface EBookContract {

    /**
     * Extending the dialog, error, network-error and network-connection interfaces means any
     * implementation must also provide their members.
     */
    interface View : Dialog, Dialog.Status.Error, Dialog.NetworkError, NetworkConnection {
        fun showLoading()
        fun hideLoading()
        fun showMessage(msg: String)
        fun getRefreshSignal(): Signal<*>
        fun getBundleArgs(): Bundle?
        fun getEbookId(): String?
        fun getBookTitle(): String
        /**
         * Key and value types are star-projected, so callers must cast what they read from this
         * map.
         */
        fun getBookmarksMap(): HashMap<*, *>
        fun setPresenter(presenter: Presenter)
        fun isEbookGuideHidden(): Boolean
        /**
         * Only ebookDetail, listUserLang and assignment have defaults; compositeDisposable,
         * syncData and hidedown must always be supplied, and because the defaulted listUserLang
         * sits before syncData, callers that skip it have to name the later arguments.
         */
        fun createComposeView(
            ebookDetail: EbookDetailPojo? = null,
            compositeDisposable: CompositeDisposable?,
            listUserLang: List<EbookChapterPojo>? = emptyList(),
            syncData: EbookSyncDataPojo?,
            assignment : EbookAssignmentPojo?=null,
            hidedown: Boolean
        )
        fun launchViewer()

        // The presenter reaches the members above under these names.
        fun setOnItemClick(listener: (o: Any?) -> Unit) = subscribeToNetworkChange(listener)
        /**
         * Passes a null disposable and null sync data with hidedown false, and leaves listUserLang
         * at its empty-list default; assignment stays null unless given.
         */
        fun showBookDetails(ebookDetail: EbookDetailPojo?, assignment: EbookAssignmentPojo? = null) =
            createComposeView(ebookDetail, null, syncData = null, assignment = assignment, hidedown = false)
        /**
         * The runnables' name for createComposeView. The view keeps no reading history, so the
         * history list is not passed on.
         */
        @Suppress("UNUSED_PARAMETER")
        fun loadEbook(
            ebookDetail: EbookDetailPojo?,
            compositeDisposable: CompositeDisposable?,
            history: List<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo>?,
            syncData: EbookSyncDataPojo?,
            assignment: EbookAssignmentPojo?,
            hidedown: Boolean
        ) = createComposeView(ebookDetail, compositeDisposable, syncData = syncData, assignment = assignment, hidedown = hidedown)
    }

    /**
     * Adds a single loadContent call to the LifeCycle members.
     */
    interface Presenter : LifeCycle {
        fun loadContent()
    }

    interface Model {
        /* The calls EbookModel makes, each answered as the back end's wrapped result. */
        suspend fun saveEbookHistory(pojo: com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPojo): com.ixrodor.api.Result<Any>
        /**
         * Takes the post-shaped history pojos as an ArrayList, unlike the single-item
         * saveEbookHistory above.
         */
        suspend fun saveEbookHistoryInBulk(history: ArrayList<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookHistoryPostPojo>): com.ixrodor.api.Result<Any>
        suspend fun saveEbookActualHistory(pojo: com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookActualHistoryPojo): com.ixrodor.api.Result<Any>
        /**
         * This call and the three after it identify the book by ebook id, subject id and device id
         * together; saveDownloadLog also takes a device name.
         */
        suspend fun getEbookOfflineData(ebookId: String, subjectId: String, deviceId: String): com.ixrodor.api.Result<EbookSyncDataPojo>
        suspend fun getEbookDownloadDetails(ebookId: String, subjectId: String, deviceId: String): com.ixrodor.api.Result<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookViewerResultPojo>
        suspend fun saveDownloadLog(ebookId: String, subjectId: String, deviceId: String, deviceName: String): com.ixrodor.api.Result<Any>
        suspend fun deleteDownloadLog(ebookId: String, subjectId: String, deviceId: String): com.ixrodor.api.Result<Any>
        /**
         * Download log ids arrive as a star-projected list, so their element type is not fixed by
         * this contract.
         */
        suspend fun removeOtherLogs(ebookId: String, downloadLogIds: List<*>): com.ixrodor.api.Result<Any>
        suspend fun syncNoteData(notes: ArrayList<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookNotePostPojo>): com.ixrodor.api.Result<Any>
        suspend fun syncBookmarkData(bookmark: ArrayList<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookBookmarkPostPojo>): com.ixrodor.api.Result<Any>
        suspend fun syncScribbleData(scribbles: ArrayList<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribblePostPojo>): com.ixrodor.api.Result<Any>
        suspend fun getDownloadedEbooks(deviceId: String): com.ixrodor.api.Result<List<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookDownloadLogPojo>>
        /**
         * sectionId may be null here and in getEbookRotation, while pageId and the other ids are
         * required.
         */
        suspend fun getEbookPageScribble(ebookId: String, subjectId: String, sectionId: String?, pageId: String, deviceId: String): com.ixrodor.api.Result<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookScribbleAndRemarksPojo>
        suspend fun getEbookLastVisited(): com.ixrodor.api.Result<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookLastVisitedPojo>
        suspend fun getEbookRotation(ebookId: String, sectionId: String?): com.ixrodor.api.Result<com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookRotationPojo>
    }

    /**
     * Declares no members.
     */
    interface OfflineModel
}
