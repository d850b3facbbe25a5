/*
 * Builds a lookup from action keys to click signals, one per bound view of the submission-details
 * fragment, so the view can fetch each action's signal by key instead of wiring listeners one by
 * one.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

/**
 * Reads fragment.binding during construction, so a binding that is still null hands null views to
 * createClickSignal for every key.
 */
class SubmissionDetailsClickSignals(fragment: SubmissionDetailsFragment) : HashMap<String, Signal<Any>>() {
    init {
        ViewUtil.run {
            put("back", createClickSignal(fragment.binding?.attachIcon))
            put("attach", createClickSignal(fragment.binding?.statusIcon))
            put("updateRemarks", createClickSignal(fragment.binding?.deleteButton))
            put("add", createClickSignal(fragment.binding?.primaryButton))
            put("filePicker", createClickSignal(fragment.binding?.statusIcon))
            put("viewHistory", createClickSignal(fragment.binding?.previewImage))
            put("resetTestpaper", createClickSignal(fragment.binding?.secondaryButton))
            put("viewAnswers", createClickSignal(fragment.binding?.linkLayout?.card))
        }
    }
}
