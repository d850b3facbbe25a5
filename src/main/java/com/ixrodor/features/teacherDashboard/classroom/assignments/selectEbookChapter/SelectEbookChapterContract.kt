/*
 * Declares the roles of the ebook chapter selection screen: a View that shows book details,
 * chapters and thumbnails and handles navigation, a Model with two suspending lookups whose
 * outcomes come wrapped in Result, and a Presenter that adds nothing to LifeCycle. The View also
 * inherits click, error dialog, network check and network error roles from its parent interfaces,
 * so one implementation answers all of them.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineTableOfContentPojo
import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.Datum
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.EbookChapterThumbnailPojo
import io.realm.kotlin.types.RealmList

interface SelectEbookChapterContract {
    interface View : Listener.Click, Dialog.Status.Error, NetworkConnection, Dialog.NetworkError {
        fun setPresenter(presenter: Presenter)
        /**
         * Returns the screen's launch arguments, or null when none were passed.
         */
        fun getScreenArguments(): Bundle?
        fun setBookDetails(ebook: EBookPojo)
        /**
         * Chapters stay a RealmList. onChapterSelected gets the chapter chosen in the sheet, and
         * initialChapterProvider the one it starts at.
         */
        fun setChapters(
            chapters: RealmList<EbookOfflineChapterDetailPojo>,
            onChapterSelected: (EbookOfflineChapterDetailPojo) -> Unit,
            initialChapterProvider: () -> EbookOfflineChapterDetailPojo?
        )

        /**
         * All three values are nullable, so navigation can go ahead with whatever is known; the
         * fragment puts them into the bundle unchanged.
         */
        fun openGiveAssignment(
            ebook: EBookPojo?,
            className: String?,
            chapter: EbookOfflineChapterDetailPojo?
        )

        fun toggleDialog(show: Boolean)
        fun setThumbnails(data: EbookChapterThumbnailPojo)
        fun navigateBack()
        fun setChapterName(name: String?)
    }

    interface Model {
        /**
         * Both loaders suspend, so they must be called from a coroutine.
         */
        suspend fun getEbookTableOfContent(ebookId: String, chapterId: String): Result<EbookOfflineTableOfContentPojo>

        /**
         * Unlike the ids above, the chapter index here may be null.
         */
        suspend fun getEbookChapterThumbnail(chapterIndex: String?): Result<EbookChapterThumbnailPojo>
    }
    /**
     * The fragment calls onResume on it directly once the view exists.
     */
    interface Presenter : LifeCycle
}
