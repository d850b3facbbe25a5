/*
 * Drives the third step of generating a test paper: it reacts to the view's click signals and
 * screen arguments, calls the model inside coroutines and pushes results back to the view. On
 * resume it reads either a saved history or a generation result from the arguments. A history
 * triggers both an info load and a token load; otherwise the title is cleared and only the info
 * load runs. Every request first checks view.isConnected() and calls view.onRetry() instead when
 * offline, and every Error branch shows result.error.message in a dialog.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step3

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperResult
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SaveTestpaperPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.SubjectHistory
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperTokenPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperUpdateDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperUpdatePojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.isNotNull
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GenerateTestpaperStep3Presenter constructor(private val view: GenerateTestpaperStep3Contract.View) : GenerateTestpaperStep3Contract.Presenter {

    private val signal = CompositeSignal()
    /**
     * Scope for all launched requests, built with Dispatchers.Main for both dispatcher arguments
     * and a fresh Job.
     */
    private val scope = ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    private val model = GenerateTestpaperStep3Model()

    init {
        // Registers with the view at construction, so the view already holds its presenter before
        // onResume is called.
        view.setPresenter(this)
    }

    /**
     * Loads the history for historyId and hands the same SubjectHistory to both showSubjectHistory
     * and showHistory.
     */
    fun getTestpaperInfo(historyId: String) {
        if (view.isConnected()) {
            scope.launch {
                when (val result = model.getTestpaperInfo(historyId)) {
                    is Result.Success<SubjectHistory> -> {
                        view.showSubjectHistory(result.data)
                        view.showHistory(result.data)
                    }
                    is Result.Error -> {
                        view.showErrorDialog(
                            result.error.message
                        )
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    override fun generateTestpaper(
        paperId: String?,
        historyId: String,
        title: String?,
        isDraft: Boolean
    ) {
        // Saves the title through updateTestpaper. A draft save only calls showLoading; a final
        // save reloads the history and then requests a token for the paperId returned by the
        // server.
        if (view.isConnected()) {
            scope.launch {
                val result = TestpaperUpdateDAO(title, historyId, paperId)
                when (val testpaper = model.updateTestpaper(result)) {
                    is Result.Success<TestpaperUpdatePojo> -> {
                        if (isDraft) {
                            view.showLoading()
                        } else {
                            getTestpaperInfo(historyId)
                            // A null paperId in the response is sent as an empty string.
                            getTestpaperToken(testpaper.data.paperId.orEmpty())
                        }
                    }
                    is Result.Error -> {
                        view.showErrorDialog(
                            testpaper.error.message
                        )
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    fun getTestpaperToken(paperId: String?) {
        if (view.isConnected()) {
            scope.launch {
                // Only paperId is set here; the other four arguments are passed as null. On
                // success the returned embedToken becomes the view title.
                when (val result = model.getTestpaperToken(paperId, null, null, null, null)) {
                    is Result.Success<TestpaperTokenPojo> -> view.setTitle(
                        result.data.embedToken)
                    is Result.Error -> view.showErrorDialog(
                        result.error.message
                    )
                }
            }
        } else {
            view.onRetry()
        }
    }

    override fun onResume() {
        // Sets up the view, wires the click handlers, shows the dialog, then starts loading from
        // the screen arguments.
        view.initialize()
        // Click signals exposed by the view, looked up by key
        val signals = view.getClickData()
        // Each handler is connected only if the view exposes a signal under that key; missing keys
        // are skipped.
        signals["back"]?.connect {
            view.hideLoading()
        }
        signals["saveTitle"]?.connect {
            view.setRefreshing(false)
        }
        signals["draftTestpaper"]?.connect {
            view.setRefreshing(true)
        }
        // Saves using the view's current sectionName. Before the request the view is hidden and
        // submit is set enabled; both outcomes reverse these two settings before showing the
        // result.
        signals["saveTestpaper"]?.connect {
            if (view.isConnected()) {
                scope.launch {
                    view.setVisible(false)
                    view.setSubmitEnabled(true)
                    val sectionName = view.sectionName
                    when (val result =
                        model.saveTestpaper(sectionName)) {
                        is Result.Success<SaveTestpaperPojo> -> {
                            view.setSubmitEnabled(false)
                            view.setVisible(true)
                            // A null embedToken is shown as an empty message.
                            view.showMessage(result.data.embedToken ?: "")
                        }
                        is Result.Error -> {
                            view.setSubmitEnabled(false)
                            view.setVisible(true)
                            view.showErrorDialog(
                                result.error.message
                            )

                        }
                    }
                }
            } else {
                view.onRetry()
            }
        }
        view.showDialog()

        // If there are no arguments, both lookups give null and the else branch runs.
        val arguments = view.getArguments()
        val history = arguments?.getSerializableCompat(
            "TESTPAPER_HISTORY", SubjectHistory::class.java
        )

        val testpaperResult = arguments?.getSerializableCompat(
            "TESTPAPER", GenerateTestpaperResult::class.java
        )

        // For example, arguments holding TESTPAPER_HISTORY load info by testPaperHistoryId and a
        // token by paperId; arguments holding only TESTPAPER clear the title and load info by
        // testpaperHistoryId.
        if (history.isNotNull()) {
            getTestpaperInfo(history?.testPaperHistoryId.toString())
            getTestpaperToken(history?.paperId.toString())
        } else {
            view.setTitle(null)
            getTestpaperInfo(testpaperResult?.testpaperHistoryId.toString())
        }
    }
}
