/*
 * Loads the student's subjects for the sheet and pushes them into the view. onResume starts a
 * main-dispatcher coroutine that fetches the subjects, has LibraryHelper turn them into cards and
 * reports back through a listener. onDestroy cancels that scope. The view must already answer
 * isConnected and accept UI calls when onResume runs.
 */
package com.ixrodor.features.dashboard.home.testYourself.subjects

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.LibraryModel
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TestYourselfSubjectPresenter(private val view: TestYourselfSubjectContract.View) :
    TestYourselfSubjectContract.Presenter {

    private val signals = CompositeSignal()

    /**
     * Coroutines launched here start on the main thread, and the scope's own Job lets onDestroy
     * cancel only this presenter's work.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    private val model = LibraryModel()
    private var subjects: MutableList<SubjectCardPojo> = ArrayList()

    init {
        // Registers with the view during construction, before the caller invokes onResume.
        view.setPresenter(this)
    }

    override fun onResume() {
        // When offline, the request is skipped and onRetry shows the network snackbar instead.
        if (view.isConnected()) {
            scope.launch {
                val subjectsResponse = model.getStudentSubjects(null, null, null)
                if (subjectsResponse is Result.Success) {
                    // Unchecked cast, so the data must really be a list of SubjectPojo.
                    val subjects = subjectsResponse.data as List<SubjectPojo>
                    LibraryHelper.getSubjectCardsFromSubjects(
                        subjects,
                        scope,
                        object : LibraryHelper.Companion.SubjectCardsListener {
                            override fun isActive(): Boolean {
                                // The listener's activity check is simply the view's current
                                // connectivity.
                                return view.isConnected()
                            }

                            override fun onSubjectCardsReceived(result: Pair<List<Any>, List<Any>>) {
                                // Only the pair's second list is used, keeping only its
                                // SubjectCardPojo entries; for example, two cards plus a String
                                // there yields two cards.
                                val subscriptions = result.second.filterIsInstance<SubjectCardPojo>().toMutableList()
                                this@TestYourselfSubjectPresenter.subjects = subscriptions
                                // Order matters: showEmptyState sets the title and buttons before
                                // showSubjects fills the list.
                                view.showEmptyState(subscriptions.isEmpty())
                                view.showLoading(false)
                                view.showSubjects(subscriptions)
                            }

                            override fun onSkipped() {
                                view.onRetry()
                            }

                            override fun onError(message: String?) {
                                view.showError(message)
                            }
                        },
                        true,
                        null,
                        false
                    )
                } else if (subjectsResponse is Result.Error) {
                    view.showError(subjectsResponse.error.message)
                }
            }
        } else view.onRetry()
        // Runs at once, before the launched body, because Dispatchers.Main queues that body; this
        // puts the defaults in place before any result replaces them.
        view.initialize()
    }

    override fun onDestroy() {
        // A subjects request still running when the sheet's view goes delivers nothing to it.
        scope.cancel()
    }
}
