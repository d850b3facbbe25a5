/*
 * Wires the extend-deadline dialog's click signals to view actions each time the screen resumes.
 * onResume asks the view for a map of signals keyed by control name, subscribes one handler to
 * each key it finds, and adds that signal to a single CompositeSignal kept for the presenter's
 * lifetime. It then initializes the view and shows its empty state.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.extendDeadline

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.signal.CompositeSignal
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ExtendDeadlinePresenter(private val view: ExtendDeadlineContract.View) :
    ExtendDeadlineContract.Presenter {

    private val signals = CompositeSignal()

    init {
        val job = Job()
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    }

    override fun onResume() {
        // A key missing from the map is skipped by the safe call, so that control simply gets no
        // handler.
        val signalMap = view.setClickListeners()

        signalMap["back"]?.apply {
            subscribe { view.dismissDialog() }
            signals += this
        }

        signalMap["extend"]?.apply {
            subscribe {
                // Compares the current moment with the parsed deadline. A deadline already passed
                // leads to showContent, and a deadline still ahead or exactly equal leads to
                // showProgress, since after() is false on equality.
                val dueDate = Calendar.getInstance().time
                val deadlineDate = InteractionDateTimeUtil.parseDate(view.getDeadline())
                if (dueDate.after(deadlineDate)) view.showContent() else view.showProgress()
            }
            signals += this
        }

        signalMap["deadlineTime"]?.apply {
            subscribe { view.showDeadline("Deadline Time") }
            signals += this
        }

        signalMap["deadlineDate"]?.apply {
            subscribe { view.openDatePicker("Deadline Date") }
            signals += this
        }

        signalMap["timezone"]?.apply {
            subscribe { view.openTimezonePicker() }
            signals += this
        }

        view.initialize()
        view.showEmptyState()
    }
}
