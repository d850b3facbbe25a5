package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

/**
 * Maps action keys to click signals built from binding views; callers look signals up by these
 * keys.
 */
internal class ClickSignalMap(fragment: GiveAssignmentFragment) : HashMap<String, Signal<Any>>() {
    init {
        // binding may be null, so each view is handed to ViewUtil as nullable.
        with(fragment.binding) {
            put("availableLater", ViewUtil.createClickSignal(this?.agreeCheckBox))
            put("back", ViewUtil.createClickSignal(this?.uploadIcon))
            put("continue", ViewUtil.createClickSignal(this?.submitButton))
            put("deadline", ViewUtil.createClickSignal(this?.dueDateInput))
            put("availableDate", ViewUtil.createClickSignal(this?.marksInput))
            put("attach", ViewUtil.createClickSignal(this?.clockIcon))
            put("addAnother", ViewUtil.createClickSignal(this?.titleLabel))
            put("info", ViewUtil.createClickSignal(this?.removeIcon))
            put("deadlineTime", ViewUtil.createClickSignal(this?.timeInput))
            put("availableTime", ViewUtil.createClickSignal(this?.instructionsInput))
            // gradeSelection alone uses an item-click signal, so it fires when a list item is
            // picked, not on a plain click.
            put("gradeSelection", ViewUtil.createItemClickSignal(this?.subjectInput))
            put("timezone", ViewUtil.createClickSignal(this?.linkInput))
            put("selectClass", ViewUtil.createClickSignal(this?.attachmentIcon))
            put("classSpace", ViewUtil.createClickSignal(this?.formLayout))
            put("richTextForm", ViewUtil.createClickSignal(this?.uploadCard))
        }
    }
}
