/*
 * Drives the testpaper root screen each time it resumes. It binds the back button and shows the
 * teacher popup once, when the screen arguments carry the DIALOG flag. When the device is online,
 * it loads the testpaper history and then the subject list. The history flags decide tab
 * permissions, and the subject flags decide which tabs setupTabs shows. The coroutines run on the
 * main dispatcher, so the view is updated on the main thread.
 */
package com.ixrodor.features.dashboard.more.testpaper

import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo
import com.ixrodor.utils.isEmptyOrNull
import com.ixrodor.utils.nepalAssetPathUrl
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TestpaperRootPresenter(
    private val view: TestpaperRootContract.View
) : TestpaperRootContract.Presenter {
    /**
     * Source of the history and subject requests; both are suspend calls made inside the scope.
     */
    private val model = TestpaperModel()
    private val scope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, Job())
    private val signals = CompositeSignal()

    init {
        // Registers with the view at construction, so the view can call onResume on this
        // presenter.
        view.setPresenter(this)
    }

    override fun onResume() {
        view.getClickListeners()["back"]?.listen {
            view.navigateUp()
        }
        val dialog = view.getScreenArgs()?.getBoolean("DIALOG")
        // The popup opens only when the flag is true and no dialog is already open.
        if (!view.isDialogShowing() && dialog == true) {
            // Consume the flag so the popup is not requested again
            view.getScreenArgs()?.remove("DIALOG")
            view.showTeacherPopUp()?.listen {
                val popupSignals = view.getPopUpClickListeners()
                popupSignals?.get("close")?.let {
                    it.listen {
                        view.dismissPopUp()
                    }
                    // Popup signals are kept in the shared composite, so they outlive this
                    // listener callback.
                    signals.add(it)
                }
                popupSignals?.get("openFullScreen")?.let {
                    it.listen {
                        view.showFullScreenDialog(nepalAssetPathUrl("mobile/pop-videos/Teachers/Create%20Testpaper.mp4"))
                    }
                    signals.add(it)
                }
            }
        } else {
            // If a dialog is already open, the flag is set to false rather than removed, so later
            // resumes still skip the popup.
            if (dialog == true) {
                view.getScreenArgs()
                    ?.putBoolean("DIALOG", false)
            }
        }
        if (view.isConnected()) {
            scope.launch {
                // History is requested with two empty strings and the standard type; subjects are
                // fetched only after it succeeds.
                when (val response = model.getTestpaperHistory("", "", "standard")) {
                    is Result.Success -> {
                        val history = response.data as TestpaperHistoryPojo
                        // Missing flags count as false, which withholds the matching tab
                        // permission.
                        val hasPredefined = history.hasPredefinedTestpaper ?: false
                        val hasCompetency = history.hasCompetencyTestpaper ?: false

                        view.setTabPermissions(
                            hasSectionTwo = hasPredefined,
                            hasSectionThree = hasCompetency,
                        )
                        // Connectivity is checked again before the nested request; if offline,
                        // onRetry is called instead.
                        if (view.isConnected()) {
                            scope.launch {
                                when (val subjectsResponse = model.getTestpaperSubjects()) {
                                    is Result.Success -> {
                                        val subjects =
                                            subjectsResponse.data as List<TestpaperSubjectsPojoItem>
                                        if (subjects.isEmpty()) {
                                            view.updateViewVisibility()
                                        } else {
                                            // Subjects with neither a generated standard test nor general questions
                                            val standardSubjectCount =
                                                subjects.filter {
                                                    // Comparing with == false skips null flags, so
                                                    // subjects with unknown values are not counted.
                                                    it.hasGeneratedStandard == false && it.hasGeneralQuestions == false
                                                }.size

                                            val examPaperSubjectCount =
                                                subjects.filter { it.hasGeneratedExampaper == false }.size

                                            // True only when every subject has
                                            // hasGeneratedExampaper explicitly false; for example,
                                            // three subjects with one null give a count of 2, so
                                            // the result is false.
                                            val showExamPaper =
                                                examPaperSubjectCount == subjects.size && !subjects.isEmptyOrNull()

                                            // True when at least one subject falls outside the
                                            // count; for example, three subjects with two counted
                                            // give true.
                                            val showStandardTest =
                                                standardSubjectCount != subjects.size && !subjects.isEmptyOrNull()

                                            view.setupTabs(
                                                showSectionOne = showStandardTest,
                                                hideSectionFive = showExamPaper,
                                            )
                                        }
                                    }
                                    is Result.Error -> {
                                        // A subject error leaves the screen, whereas a history
                                        // error only shows the message.
                                        view.showError(subjectsResponse.error.message)
                                        view.navigateUp()
                                    }
                                }
                            }
                        } else {
                            view.onRetry()
                        }
                    }
                    is Result.Error -> {
                        view.showError(response.error.message)
                    }
                }
            }
        }
        // Runs straight away, before either coroutine has finished.
        view.initialize()
    }
}
