/*
 * Drives a test paper history screen: it wires the view's click and search signals, fetches
 * subjects and then the history through TestpaperModel, and pushes each result back into the view.
 * Model calls run as coroutines on a main-dispatcher scope, so their results reach the view on the
 * main thread. The last loaded list, attempts left, search text, subject filter and student
 * profile are kept in fields that later clicks and reloads read. onCreate must run first because
 * it loads the subjects that the "subject" click indexes into, and onDestroy cancels the scope and
 * drops the listeners collected in signals.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.utils.ProfileHelper
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.hasProfile
import com.ixrodor.utils.isNotEmptyList
import com.ixrodor.utils.isEmptyText
import com.ixrodor.utils.isProfileValid
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Registers itself with the view at construction, so the view can call back into it before
 * onCreate runs.
 */
class TestpaperPresenter(private val view: TestpaperContract.View) : TestpaperContract.Presenter {

    private val model = TestpaperModel()
    /**
     * Collects the listener handles added with apply below, so that onDestroy can clear them in
     * one call.
     */
    private val signals = CompositeSignal()
    private val job = Job()
    /**
     * The scope is tied to job, so cancelling job stops every request still in flight.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Replaced by every successful history load; the delete index lookup and the local search
     * filter both read whatever list is current.
     */
    private var testpapers = arrayListOf<SubjectHistory>()
    private var subjects = listOf<TestpaperSubjectsPojoItem>()
    private var data = TestpaperHistoryPojo()
    /**
     * An empty subjectId together with an empty searchText marks an unfiltered load, which decides
     * the empty-state branch in getTestpaperHistory.
     */
    private var subjectId = ""
    private var searchText = ""
    /**
     * Holds attemptsRemaining from the last load, or 0 when the response has none.
     */
    private var remaining = 0
    /**
     * Set only for a "Student" whose stored profile passes isProfileValid; it decides whether
     * generating a paper first asks for email verification.
     */
    private var studentProfile : StudentProfilePojo? = null

    init {
        view.setPresenter(this)
    }

    /**
     * Each change of the query triggers a fresh server request that carries the new text.
     */
    override fun onSearchTextChanged(query: String) {
        searchText = query
        getTestpaperHistory()
    }

    /**
     * Works offline only as far as calling onRetry; no request is made without a connection.
     */
    override fun deleteTestpaper(testpaperHistory: SubjectHistory) {

        if (view.isConnected) {
            scope.launch {
                when (val callResult =
                    model.deleteTestpaperHistory(
                        testpaperHistory.testPaperHistoryId.toString()
                    )) {
                    is Result.Success -> {
                        when {
                            // The row index comes from indexOf on the current list, which gives -1
                            // if that object is no longer in it after a reload.
                            callResult.data.isDeleted == true -> view.updateProgress(
                                testpapers.indexOf(testpaperHistory),
                                remaining
                            )
                            // Any other flag combination, including null flags, leaves the screen
                            // unchanged.
                            callResult.data.isDeleted == false && callResult.data.isAssigned == true -> view.clearList()
                            else -> {}
                        }

                    }
                    is Result.Error -> {
                        view.setLoadingVisible(false)
                        view.showError(callResult.error.message)
                    }
                }
            }
        } else
            view.onRetry()

    }

    /**
     * On success the whole history is fetched again, so both the copy and the remaining count come
     * from the server.
     */
    override fun duplicateTestpaper(testpaperHistory: SubjectHistory) {
        if (view.isConnected) {
            scope.launch {
                when (val callResult =
                    model.duplicateTestpaperHistory(testpaperHistory.testPaperHistoryId.toString())) {
                    is Result.Success -> getTestpaperHistory()
                    is Result.Error -> {
                        view.setLoadingVisible(false)
                        view.showError(callResult.error.message)
                    }
                }
            }
        } else
            view.onRetry()
    }

    /**
     * Only clears the filter; the next getTestpaperHistory call sends it empty, and no reload
     * happens here.
     */
    override fun resetSubjectId() {
        subjectId = ""
    }

    /**
     * Sends the current searchText, subjectId and the view's title text, and then chooses among
     * three outcomes in the success branch.
     */
    fun getTestpaperHistory() {
        if (view.isConnected) {
            scope.launch {
                when (val callResult = model.getTestpaperHistory(searchText, subjectId, view.getTitleText())) {
                    is Result.Success -> {
                        // A null history list counts as 0 for the tab.
                        view.setSelectedTab(callResult.data.subjectHistories?.count() ?: 0)
                        data = callResult.data
                        // A null list is replaced by a new empty ArrayList, so testpapers is never
                        // null.
                        testpapers = (data?.subjectHistories ?: arrayListOf()) as ArrayList<SubjectHistory>
                        view.setCurrentPage(testpapers.size)
                        remaining = data?.attemptsRemaining ?: 0

                        // Example: no papers and no filters with remaining 3 gives
                        // updateItemState(3, true); with remaining 0 it gives (0, false). No
                        // papers while a filter is set shows refreshing instead.
                        if (testpapers.isEmpty() && searchText == "" && subjectId == "")
                            view.updateItemState(remaining, remaining > 0)
                        else if (testpapers.isEmpty()) view.setRefreshing(true) else{
                            // setTestPapers returns the row click map: listenMenu wires the
                            // per-paper options, and "newTestpaper" gets the same verification
                            // gate as "generate".
                            view.setTestPapers(testpapers,remaining).also { listenMenu(it) }["newTestpaper"]?.listen {
                                if (studentProfile.hasProfile()) {
                                    // Only an explicit false blocks; a null confirmation flag goes
                                    // straight to onConfirm, as does a missing profile.
                                    if (studentProfile?.isEmailConfirmed == false)
                                        view.showVerificationDialog(studentProfile?.emailAddress ?: "")
                                    else
                                        view.onConfirm()
                                }else
                                    view.onConfirm()
                            }
                        }
                    }
                    is Result.Error -> {
                        view.setLoadingVisible(false)
                        view.showError(callResult.error.message)
                        view.dismissDialog()
                    }
                }
            }
        } else
            view.onRetry()
    }

    override fun onViewCreated() {
        // The first argument is the inverse of connectivity, and the event handler keeps that
        // meaning: any event that is not exactly true counts as offline.
        view.setButtonsEnabled(!view.isConnected, testpapers.isNotEmptyList())
        view.subscribeToNetworkChange(event = { connected: Any? ->
            view.setButtonsEnabled(connected != true, testpapers.isNotEmptyList())
        })
    }

    override fun onDestroy() {
        // Cancelling job already cancels the scope's children; scope.cancel covers the scope
        // itself as well.
        job.cancel()
        scope.cancel()
        signals.clear()
    }

    /**
     * The order here matters: listeners are wired before the network loads, so the signals exist
     * when the results arrive.
     */
    override fun onCreate() {

        view.setLoadingVisible(true)
        view.hideNoData()

        with(view) {

            initialize()

            onDismiss()
            clearSelection()
            showPopup()
            hideRefresh()

            // The profile is read from the local database only for the "Student" name; an invalid
            // profile leaves studentProfile null.
            if (getSubjectName() == "Student") ProfileHelper.getStudentProfileFromDatabase({
                if (it.isProfileValid())
                    studentProfile = it
            }, {
                showError(it)
            })

            // Filters the already loaded list locally, without calling the server. Example: query
            // "math" upper-cases to "MATH" and matches the title "Maths Test" as "MATHS TEST".
            getSelectedItems()?.get("search")?.listen { query: Any ->
                val string = query.toString()
                var searchList: ArrayList<SubjectHistory> = arrayListOf()
                // An empty query reuses the testpapers instance itself instead of a copy.
                if (string.isEmptyText()) searchList = testpapers else {
                    // The when adds an item at most once, even if its type, subject name and title
                    // all match.
                    testpapers.forEach { item ->
                        when {
                            item.testPaperType.toString()
                                .uppercase(Locale.ROOT)
                                .contains(string.uppercase(Locale.ROOT)) -> searchList.add(item)
                            item.subjectName.toString()
                                .uppercase(Locale.ROOT)
                                .contains(string.uppercase(Locale.ROOT)) -> searchList.add(item)
                            item.title.toString()
                                .uppercase(Locale.ROOT)
                                .contains(string.uppercase(Locale.ROOT)) -> searchList.add(item)
                        }
                    }
                }

                view.setTestPapers(searchList,remaining).also { listenMenu(it) }["newTestpaper"]?.listen {
                    if (studentProfile.hasProfile()) {
                        if (studentProfile?.isEmailConfirmed == false)
                            view.showVerificationDialog(studentProfile?.emailAddress ?: "")
                        else
                            view.onConfirm()
                    }else
                        view.onConfirm()
                }

                // An empty result set asks the view for its test paper fallback after the list is
                // set.
                if (searchList.isEmpty()) showTestPaper()
            }?.apply {
                signals.list.add(this)
            }

            val bundle = getScreenArguments()
            val dialog = bundle?.getBoolean("DIALOG")

            // A logged-out user with the DIALOG flag gets the intro popup wiring once, because the
            // flag is removed here before the retry signal is handled.
            if (!isUserLoggedIn() && dialog == true) {

                getScreenArguments()?.remove("DIALOG")

                getRetrySignal()?.listen {
                    val listeners = getClickListener()
                    listeners?.get("close")?.listen {
                        onReload()
                    }?.apply {
                        signals.list.add(this)
                    }
                    listeners?.get("openFullScreen")?.listen {
                        showToast(nepalAssetPathUrl("mobile/pop-videos/Students/mockpaper.mp4"))
                    }?.apply {
                        signals.list.add(this)
                    }
                }

            } else if (dialog == true) {
                // For a logged-in user the flag is set to false rather than removed.
                getScreenArguments()?.putBoolean("DIALOG", false)
            }


            // Only a true value reloads the history; any other value is ignored.
            getSignal().listen {
                when (it) {
                    true -> getTestpaperHistory()
                }
            }

            val clickMap = setClickListeners()

            clickMap["openDownloads"]?.listen {
                hideLoader()
            }

            clickMap["back"]?.listen {
                dismissDialog()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["filter"]?.listen {
                hideProgress()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["changeFilter"]?.listen {
                hideProgress()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["switch"]?.listen {
                hideEmptyState()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["selfGrading"]?.listen {
                // Both grading modes pass the data from the last history load, which starts as an
                // empty TestpaperHistoryPojo.
                showHistory(true, data)
            }?.apply {
                signals.list.add(this)
            }

            clickMap["normal"]?.listen {
                showHistory(false, data)
            }?.apply {
                signals.list.add(this)
            }

            clickMap["closeBottomsheet"]?.listen {
                onCancel()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["closeFilterBottomsheet"]?.listen {
                showEmptyState()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["generate"]?.listen {
                if (studentProfile.hasProfile()) {
                    if (studentProfile?.isEmailConfirmed == false)
                        view.showVerificationDialog(studentProfile?.emailAddress ?: "")
                    else
                        view.onConfirm()
                }else
                    view.onConfirm()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["applyFilter"]?.listen {
                view.showEmptyState()
                onBackPressed()
            }?.apply {
                signals.list.add(this)
            }

            clickMap["resetFilter"]?.listen {
                view.showEmptyState()
                showLoader()
            }?.apply {
                signals.list.add(this)
            }

            // The position indexes the subjects list loaded below, so it is valid only after
            // getTestpaperSubjects has succeeded and within its size. It sets the filter without
            // reloading.
            clickMap["subject"]?.listen { it: Any? ->
                val itemPosition: Int = it as Int
                subjectId = subjects[itemPosition].subjectId.toString()
            }?.apply {
                signals.list.add(this)
            }

            // Loads the subjects first; the history is fetched only after a non-empty subject list
            // arrives.
            if (view.isConnected) {
                scope.launch {
                    when (val result = model.getTestpaperSubjects()) {
                        is Result.Success -> {
                            subjects = result.data
                            showSubjects(subjects)
                            // every subject has neither generated standard nor general questions
                            if (subjects.count { it.hasGeneratedStandard == false && it.hasGeneralQuestions == false } == subjects.size && UserUtil.isStudentProfileReady) showFilters()
                            // With an empty list, 0 == 0 also satisfies the check above when the
                            // profile is ready, so both lines reach showFilters.
                            if (subjects.isEmpty()) showFilters() else {
                                setLoadingVisible(true)
                                getTestpaperHistory()
                            }
                        }
                        is Result.Error -> {
                            showError(result.error.message)
                            dismissDialog()
                        }
                    }
                }
            } else onRetry()
        }
    }

    /** The options sheet of a paper: its entries are in the map that each setTestPapers returns. */
    private fun listenMenu(clickMap: HashMap<String, Signal<Any>>): Unit = with(view) {
        // Each handler reads selectedSubject when the click happens, not when it is registered; a
        // type of "selfMark" switches the view to self-marked mode.
        clickMap["view"]?.listen {
            view.showSubmission(selectedSubject,selectedSubject.testPaperType == "selfMark")
            view.showNoData()
        }?.apply {
            signals.list.add(this)
        }

        clickMap["edit"]?.listen {
            view.showDownloadDialog(selectedSubject,selectedSubject.testPaperType == "selfMark", selectedSubject.testPaperType)
            view.showNoData()

        }?.apply {
            signals.list.add(this)
        }

        clickMap["giveAssignment"]?.listen {
            view.showSubjectDetails(selectedSubject)
            view.showNoData()
        }?.apply {
            signals.list.add(this)
        }

        clickMap["duplicate"]?.listen {
            view.showDuplicateAlertDialog(selectedSubject)
        }?.apply {
            signals.list.add(this)
        }

        clickMap["gradingHistory"]?.listen {
            view.showResult(selectedSubject)
            // Shows the result view at once, then fills in the grading history when the request
            // returns.
            loadTestpaperSubmissionHistory(selectedSubject)
            view.showNoData()
        }?.apply {
            signals.list.add(this)
        }

        clickMap["delete"]?.listen {
            // Only opens a confirmation dialog; this handler makes no request.
            view.showDeleteAlertDialog(view.selectedSubject)
        }?.apply {
            signals.list.add(this)
        }

        clickMap["attempt"]?.listen {
            view.showSubmission(selectedSubject,selectedSubject.testPaperType == "selfMark",true)
            view.showNoData()
        }?.apply {
            signals.list.add(this)
        }
    }

    /**
     * On failure it shows the no-internet state along with the error message, even though a
     * connection was present when the call started.
     */
    override fun loadTestpaperSubmissionHistory(subjectHistory: SubjectHistory) {
        if (view.isConnected) {
            scope.launch {
                when (val result =
                    model.getTestpaperSubmissionHistory(subjectHistory.testPaperHistoryId.toString())) {
                    is Result.Success -> view.setTestpaperGradingHistory(result.data, subjectHistory)
                    is Result.Error -> {
                        view.showNoInternet()
                        view.showError(result.error.message)
                    }
                }
            }
        } else
            view.onRetry()
    }

    override fun resendEmailVerification() {
        if (view.isConnected) {
            scope.launch {
                // The result body is not used: success opens the submit dialog, and failure shows
                // an error with a null message.
                when(model.resendEmailVerification()){
                    is Result.Success -> view.showSubmitDialog()
                    is Result.Error -> view.showError(null)
                }
            }
        } else view.onRetry()
    }
}

/**
 * Each read calls the view function again, so connectivity is checked anew at every use.
 */
private val TestpaperContract.View.isConnected get() = isConnected()
/**
 * Likewise re-reads the view's current selection at every access.
 */
private val TestpaperContract.View.selectedSubject get() = getSelectedSubject()
