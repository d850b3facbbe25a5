/*
 * Runs step one of testpaper generation. onCreate wires the view's click signals to view actions,
 * shows the initial view when validation emits, and loads subjects when online. Each subscribed
 * signal joins one composite, which onDestroy disposes after cancelling the scope.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo.TestpaperSubjectsPojoItem
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GenerateTestpaperStep1Presenter(private val view: GenerateTestpaperStep1Contract.View) : GenerateTestpaperStep1Contract.Presenter {

    private val model = GenerateTestpaperStep1Model()
    private val signals = CompositeSignal()
    /**
     * Dispatchers.Main keeps view calls after the suspended fetch on the UI thread, and the own
     * Job lets onDestroy cancel only this presenter's work.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    init {
        view.setPresenter(this)
    }

    override fun onCreate() {
        view.initialize()

        // A missing key skips that wiring through the null-safe let, so the view need not supply
        // every button.
        val clickData = view.getClickData()

        clickData["back"]?.let {
            it.subscribe {
                view.goBack()
            }
            signals.addSignal(it)
        }

        clickData["selfGrading"]?.let {
            it.subscribe {
                view.setSelfGrading(true)
            }
            signals.addSignal(it)
        }

        clickData["normal"]?.let {
            it.subscribe {
                view.setSelfGrading(false)
            }
            signals.addSignal(it)
        }

        clickData["continue"]?.let {
            it.subscribe {
                view.validate()
            }
            signals.addSignal(it)
        }

        clickData["subject"]?.let {
            // The payload is cast to Int; any other type throws here.
            it.subscribe { data ->
                view.onSubjectSelected(data as Int)
            }
            signals.addSignal(it)
        }

        view.setUiValidations().let { signal ->
            signal.subscribe {
                view.showInitialView()
            }
            signals.addSignal(signal)
        }

        // When offline, no fetch starts and onRetry is called. The argument and role steps below
        // never wait for subjects.
        if (view.isConnected()) {
            scope.launch {
                when (val subjectData = model.getTestpaperSubjects()) {
                    is Result.Success -> {
                        // Only subjects that offer general questions can be used for a testpaper
                        val generalSubjects = arrayListOf<TestpaperSubjectsPojoItem>()
                        (subjectData.data as Iterable<*>).forEach {
                            val subject = it as TestpaperSubjectsPojoItem
                            // Comparing with true drops both false and null.
                            if (subject.hasGeneralQuestions == true) {
                                generalSubjects.add(subject)
                            }
                        }
                        view.displaySubjects(generalSubjects)
                    }
                    is Result.Error -> {
                        view.showError(subjectData.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }

        val arguments = view.getArguments()
        // The fallback to true applies only when there are no arguments; a bundle lacking the key
        // gives false, which means normal grading.
        view.setSelfGrading(arguments?.getBoolean("Self-grading Testpaper") ?: true)

        // This is an exact, case-sensitive match, so a null role keeps the edit options.
        if (view.getUserRole() == "Student") {
            view.hideEditOptions()
        }
    }

    override fun onDestroy() {
        // A subject fetch still running when the view goes delivers nothing to it.
        scope.cancel()
        signals.dispose()
    }
}
