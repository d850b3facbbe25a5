/*
 * Selects test papers, interactive-video subjects or e-books for a classroom assignment, depending
 * on flags read from the launch bundle. initialize sets the mode, loads the matching list, keeps
 * it in a field and passes it to the view; the search signal later filters that same field.
 * Background loads run on ioScope, and their results are posted to the main-thread scope before
 * they touch the view. onResume routes the continue tap by the same flags, and onDestroy cancels
 * both scopes and disposes the search signal.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectTestpaper

import android.os.Bundle
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.getEbooks
import com.ixrodor.utils.getResources
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isNotEmptyText
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SelectTestpaperPresenter(private val view: SelectTestpaperContract.View) : SelectTestpaperContract.Presenter {
    private val model = SelectTestpaperModel()
    private val compositeSignal = CompositeSignal()
    private val job = Job()
    /**
     * scope is built on job, so cancelling either one stops every coroutine that updates the view.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var testpaperHistories: List<SubjectHistory> = emptyList()
    private var ivySubjects: List<SubjectPojo> = emptyList()
    private var ebooks: List<EBookPojo> = emptyList()
    /**
     * ioScope has its own Job, separate from job, so onDestroy has to cancel it on its own.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())
    /**
     * The three flags are set only in initialize. Nothing stops more than one from being true, so
     * each branch below checks them in a fixed order.
     */
    private var isInteractiveVideo = false
    private var isEbook = false
    private var isTestpaper = false

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        ioScope.cancel()
        compositeSignal.dispose()
    }

    override fun onResume() {
        val signals = view.getClickData()
        // If a key is missing, the cast yields null and no handler is connected.
        val backSignal = signals["back"] as Signal<Any>?
        backSignal?.connect {
            view.close()
        }

        val continueSignal = signals["continue"] as Signal<Any>?
        continueSignal?.connect {
            // Interactive video wins over test paper, and test paper wins over e-book. If no flag
            // is set, the tap does nothing.
            if (isInteractiveVideo) {
                view.navigateToIvyFragment()
            } else if (isTestpaper) {
                view.navigateToGiveAssignment()
            } else if (isEbook) {
                view.navigateToEbookChapter()
            }
        }
    }

    override fun initialize(bundle: Bundle?) {
        // Bundle.getBoolean returns false for an absent key, and the elvis operator covers a null
        // bundle.
        isInteractiveVideo = bundle?.getBoolean("Interactive Video") ?: false
        isEbook = bundle?.getBoolean("EBOOK") ?: false
        // Test-paper mode comes from the TEST string through isNotEmptyText, not from a boolean
        // flag.
        isTestpaper = bundle?.getString("TEST").isNotEmptyText()

        // Here the test-paper check comes before interactive video, the reverse of the order in
        // the continue handler.
        if (isTestpaper) {
            view.showLoading()
            // The marking-scheme choice is read before the coroutine starts and is passed
            // unchanged to the model.
            val allowMarkingScheme = view.getCompetencyTestpaper()
            // When offline, no request is made and only onRetry is called.
            if (view.isConnected()) {
                scope.launch {
                    val pojo = model.getTestpaperHistory(allowMarkingScheme)
                    if (pojo is Result.Success) {
                        // A null history list is treated as empty, so it leads to the empty state.
                        testpaperHistories = pojo.data.subjectHistories ?: emptyList()
                        if (testpaperHistories.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.setContentVisible(true)
                            view.setTestPapers(testpaperHistories)
                        }
                    } else if (pojo is Result.Error) {
                        view.close()
                        view.showError(pojo.error.message)
                    }
                    // The progress bar is hidden after the success or error branch, and also for
                    // any other Result.
                    view.hideProgressBar()
                }
            } else {
                view.onRetry()
            }
        } else if (isInteractiveVideo) {
            // Runs in two stages. The first call runs on ioScope with no cached data and ignores
            // its own result; its success starts a second call on the main scope, and that second
            // call fills ivySubjects. Errors and cancels from the first stage are moved to the
            // main scope before they reach the view.
            LibraryHelper.getResources(
                scope = ioScope,
                isTeacher = true,
                cachedPojo = null,
                isRefreshRequired = false,
                isActive = { view.isConnected() },
                onSuccess = {
                    // Once the background load finishes, the subject list is loaded again on the main scope
                    scope.launch {
                        view.setSelectSubjectTitles()
                        LibraryHelper.getResources(
                            scope = scope,
                            isTeacher = true,
                            isRefreshRequired = false,
                            isActive = { view.isConnected() },
                            onSuccess = {
                                ivySubjects = it
                                if (ivySubjects.isEmpty()) {
                                    view.showEmptyState()
                                } else {
                                    view.setContentVisible(true)
                                    view.showSubjects(ivySubjects)
                                }
                                view.hideProgressBar()
                            },
                            onError = { view.showError(it) },
                            onCancel = { view.onRetry() }
                        )
                    }
                },
                onError = { scope.launch { view.showError(it) } },
                onCancel = { scope.launch { view.onRetry() } }
            )
        } else if (isEbook) {
            view.setEbookSelectTitles()
            LibraryHelper.getEbooks(
                scope = ioScope,
                listener = object : LibraryHelper.Companion.EbookListener {
                    // Every element is cast to EBookPojo, so an element of any other type throws
                    // ClassCastException here.
                    override fun onEbooksReceived(response: List<Any>) { val ebooks = response.map { it as EBookPojo }
                        // The field is written on the callback's thread before the main-scope work
                        // runs. The search handler reads this field.
                        this@SelectTestpaperPresenter.ebooks = ebooks
                        scope.launch {
                            if (ebooks.isEmpty()) {
                                view.showEmptyState()
                            } else {
                                view.setContentVisible(true)
                                view.showEbooks(ebooks)
                            }
                        }
                        // The progress bar is hidden in a separate launch, whether or not the list
                        // turned out empty.
                        scope.launch { view.hideProgressBar() }
                    }

                    override fun onError(message: String?) {
                        scope.launch { view.showError(message) }
                    }

                    override fun onSkipped() {
                        scope.launch { view.onRetry() }
                    }

                    override fun isActive() = view.isConnected()
                },
                isSubjectRequired = true,
                isRefreshRequired = !UserUtil.isTeacherProfileReady,
                userId = null
            )
        }

        // A null map, or one with no search entry, leaves the screen without search.
        val signals = view.setupSearchBar()
        signals?.get("search")?.let { it as Signal<Any> }?.let { searchSignal ->
            searchSignal.connect {
                val query = it.toString()
                // Same mode order as initialize. The final else serves e-book mode and also the
                // case where no flag is set.
                if (isTestpaper) {
                    val filteredHistory = if (query.isEmptyText()) {
                        view.setContentVisible(true)
                        testpaperHistories
                    } else {
                        // Matching ignores case because both sides are uppercased. The string
                        // template turns a null field into "null", so the query "nu" matches
                        // entries with a null subject. Example: "math" matches subjectName
                        // "Mathematics".
                        testpaperHistories.filter {
                            "${it.testPaperType}".uppercase().contains(query.uppercase())
                                    || "${it.subjectName}".uppercase().contains(query.uppercase())
                                    || "${it.title}".uppercase().contains(query.uppercase())
                        }
                    }
                    // An empty query gives back the full list, so an empty list shows no-results
                    // here and is then sent again below.
                    if (filteredHistory.isEmpty()) {
                        view.showNoResults()
                    } else {
                        view.setTestPapers(filteredHistory)
                    }

                    // An empty query sends the full list again, so a non-empty list reaches
                    // setTestPapers twice.
                    if (query.isEmptyText()) {
                        view.setTestPapers(testpaperHistories)
                    }
                } else if (isInteractiveVideo) {
                    val filteredSubjects = if (query.isEmptyText()) {
                        view.setContentVisible(true)
                        ivySubjects
                    } else {
                        // A null subjectName never matches, because the chain yields null, which
                        // is not equal to true.
                        ivySubjects.filter { it.subjectName?.uppercase()?.contains(query.uppercase()) == true }
                    }
                    if (filteredSubjects.isEmpty()) {
                        view.showNoResults()
                    } else {
                        view.showSubjects(filteredSubjects)
                    }

                    if (query.isEmptyText()) {
                        view.showSubjects(ivySubjects)
                    }
                } else {
                    val filteredEbooks = if (query.isEmptyText()) {
                        view.setContentVisible(true)
                        ebooks
                    } else {
                        // Same case-insensitive rule; a null bookName never matches.
                        ebooks.filter { it.bookName?.uppercase()?.contains(query.uppercase()) == true }
                    }
                    if (filteredEbooks.isEmpty()) {
                        view.showNoResults()
                    } else {
                        view.showEbooks(filteredEbooks)
                    }

                    if (query.isEmptyText()) {
                        view.showEbooks(ebooks)
                    }
                }
            }
            // Registering the signal lets onDestroy dispose it through compositeSignal.
            compositeSignal.signals.add(searchSignal)
        }
    }
}
