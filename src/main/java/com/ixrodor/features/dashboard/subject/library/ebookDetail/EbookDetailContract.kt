/*
 * Declares the three roles of the ebook detail screen. The presenter follows the lifecycle and
 * exposes the current ebook. The view reads its arguments and ebook id and renders the detail. The
 * model fetches one ebook's detail from the back end through a suspend call that returns a Result.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.os.Bundle
import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo

interface EbookDetailContract {
    interface Presenter : LifeCycle {
        val eBook: EBookPojo?
    }

    /**
     * showEbookDetail defaults pojo to null and isDownloaded to false, so a caller may pass only
     * isStudent.
     */
    interface View : Dialog, Dialog.NetworkError, Dialog.Status.Error,
        NetworkConnection {
        fun getArguments(): Bundle?
        fun showEbookDetail(
            pojo: EbookDetailPojo? = null,
            isStudent: Boolean,
            isDownloaded: Boolean = false
        )

        /**
         * The id may be null; fetchEbookDetail also accepts a nullable id.
         */
        fun getEbookId(): String?

        fun setPresenter(presenter: Presenter)
    }

    interface Model {
        /** The detail of one ebook from the back end, for the given subject. */
        suspend fun fetchEbookDetail(bookId: String?, subjectId: String?): com.ixrodor.api.Result<EbookDetailPojo>
    }
}
