/*
 * Decides on each resume where an e-book's detail comes from: the network when connected,
 * otherwise a locally saved copy or the detail passed in the arguments. onResume picks the source
 * from the arguments. getEBookDetail fetches through the model on a main-thread scope, stores the
 * result in ebookDetail and saves it to the database, whose success callback then shows it. The
 * isStudent flag set in onResume chooses which subject id goes into the request, so it must be set
 * before any fetch.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.ivy.utils.hasValue
import com.ixrodor.utils.findEbookDetailById
import com.ixrodor.utils.isEmptyPojo
import com.ixrodor.utils.isNotEmptyPojo
import com.ixrodor.utils.saveEbookDetailInDatabase
import com.ixrodor.utils.extensions.getParcelableCompat
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EbookDetailPresenter(private val view: EbookDetailContract.View) : EbookDetailContract.Presenter {

    init {
        // This init block runs before the properties declared below are initialized, so the view
        // must not call into the presenter from setPresenter.
        view.setPresenter(this)
    }

    private val model = EbookDetailModel()
    private var currentEBook: EBookPojo? = null
    private var ebookDetail: EbookDetailPojo? = null

    private val signal = CompositeSignal()
    private val jobs = Job()
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, jobs)

    private var isStudent: Boolean = true

    override val eBook: EBookPojo?
        get() = view.getArguments()?.let { it.getSerializableCompat("EBOOK", EBookPojo::class.java) }

    override fun onResume() {
        currentEBook = eBook
        // Sets the role used both for display and for choosing the subject id in getEBookDetail,
        // so it must come before every fetch.
        isStudent = view.getEbookId() == "Student"
        if (!currentEBook.isEmptyPojo) {
            if (view.isConnected()) {
                view.showEbookDetail(isStudent = isStudent)
                getEBookDetail(currentEBook?.bookId)
            } else {
                val ebookDetail = findEbookDetailById(currentEBook?.bookId)
                this.ebookDetail = ebookDetail
                if (ebookDetail.hasValue()) {
                    view.showEbookDetail(ebookDetail, isStudent)
                } else {
                    // Offline with no saved copy, this fetch ends in view.onRetry, because
                    // getEBookDetail checks the connection again.
                    view.showEbookDetail(isStudent = isStudent)
                    getEBookDetail(currentEBook?.bookId)
                }
            }
        } else {
            // With no e-book in the arguments, the parcelled detail is the source, and its bookId
            // drives the online fetch.
            ebookDetail = view.getArguments()?.getParcelableCompat("EBOOK_DETAIL", EbookDetailPojo::class.java)
            if (!view.isConnected()) {
                view.showEbookDetail(ebookDetail, isStudent)
            } else {
                view.showEbookDetail(isStudent = isStudent)
                getEBookDetail(ebookDetail?.bookId)
            }
        }
    }

    private fun getEBookDetail(bookId: String?) {
        if (view.isConnected()) {
            scope.launch {
                // Students prefer the Apollo subject id of the e-book, others its plain subject id
                val subjectId = (if (isStudent) {
                    if (currentEBook.isNotEmptyPojo) {
                        // An e-book whose Apollo id fails hasValue falls back to its plain
                        // subjectId.
                        currentEBook?.aPolloSubjectId.takeIf { it.hasValue() } ?: currentEBook?.subjectId
                    } else {
                        // A null Apollo id leaves the subject id out of the request.
                        ebookDetail?.aPolloSubjectId?.toString()
                    }
                } else {
                    currentEBook?.subjectId ?: ebookDetail?.aPolloSubjectId?.toString()
                })?.toString()
                val result = model.fetchEbookDetail(bookId, subjectId)
                when (result) {
                    is Result.Success -> {
                        val detail = result.data as EbookDetailPojo
                        // Stored before saving so that the success callback shows the fresh detail
                        // rather than the old one.
                        this@EbookDetailPresenter.ebookDetail = detail
                        detail.saveEbookDetailInDatabase(
                            { view.showEbookDetail(ebookDetail, isStudent) },
                            { view.showError(it) },
                            scope,
                            true
                        )

                    }

                    is Result.Error -> {
                        // On error the view gets the message and then an empty detail.
                        view.showError(result.error.message)
                        view.showEbookDetail(null, isStudent, true)
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }
}
