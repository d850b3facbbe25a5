/*
 * Lets a teacher pick a chapter of an ebook before giving an assignment. onResume reads the class
 * name and ebook from the screen arguments, wires the back, continue and chapter-picker clicks,
 * then gets the book's table of contents. It uses the locally stored copy when there is one and
 * otherwise asks EbookOfflineDataUtil to fetch and save it. The chapter list then fills the view,
 * and the first chapter is chosen by default. Each chosen chapter also gets its thumbnail from the
 * model, but only while online.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineTableOfContentPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.mstcompose.utils.isNotNull
import com.ixrodor.utils.EbookOfflineDataUtil
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.realm.kotlin.ext.realmListOf

class SelectEbookChapterPresenter(private val view: SelectEbookChapterContract.View) :
    SelectEbookChapterContract.Presenter {

    private val model = SelectEbookChapterModel()
    private val compositeSignal = CompositeSignal()
    /**
     * Main dispatcher, so the view calls made inside launched coroutines run on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var className: String? = null
    private var ebook: EBookPojo? = null
    private var chapter: EbookOfflineChapterDetailPojo? = null

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.getScreenArguments()?.let { args ->
            className = args.getString("CLASS")
            ebook = args.getSerializableCompat("EBOOK", EBookPojo::class.java)
        }

        ebook?.let { view.setBookDetails(it) }

        val signals = view.getClickData()
        signals["back"]?.subscribe { view.navigateBack() }
        // The lambda reads the fields when the click happens, so the latest chosen chapter is
        // passed on, or null if none was ever set.
        signals["continue"]?.subscribe {
            view.openGiveAssignment(ebook, className, chapter)
        }
        signals["selectChapter"]?.subscribe { view.toggleDialog(true) }

        val bookId = ebook?.bookId.toString()
        val subjectId = ebook?.subjectId.toString()

        val toc = EbookOfflineDataUtil.loadTableOfContent(bookId)
        // Without a stored table of contents, the util fetches it. The last callback is handed the
        // view's retry.
        if (isNotNull(toc)) {
            setTableOfContent(toc)
        } else {
            EbookOfflineDataUtil.saveTableOfContent(bookId, subjectId, view.isConnected(),
                {
                    setTableOfContent(it)
                },
                { error ->
                    view.showError(error)
                },
                {
                    view.onRetry()
                })
        }
    }

    private fun setTableOfContent(it: EbookOfflineTableOfContentPojo?) {
        // A missing or empty chapter list leaves chapter null and the view untouched.
        if (it != null && !it.eBookChaptersDetails.isNullOrEmpty()) {
            // Default selection, so continue has a chapter before the user picks one.
            chapter = it.eBookChaptersDetails?.first()
            scope.launch {
                view.setChapterName(chapter?.chapterName)
                setThumbnail(chapter)
                // The first callback runs when a chapter is picked and updates the field,
                // thumbnail, dialog and name together.
                view.setChapters(it.eBookChaptersDetails ?: realmListOf(), {
                    chapter = it
                    setThumbnail(chapter)
                    view.toggleDialog(false)
                    view.setChapterName(it.chapterName)
                }, {
                    // Supplies the current chapter and falls back to the first in the list.
                    chapter ?: it.eBookChaptersDetails?.firstOrNull()
                })
            }
        }
    }

    private fun setThumbnail(chapter: EbookOfflineChapterDetailPojo?) {
        // Offline, no request is made and the shown thumbnail stays as it was.
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getEbookChapterThumbnail(chapter?.chapterId)) {
                    is Result.Success -> {
                        view.setThumbnails(result.data)
                    }
                    is Result.Error -> {
                        view.showError(result.error.message)
                    }
                }
            }
        }
    }
}
