/*
 * Builds a lookup from fixed string keys to click signals for the assignment form's views, so
 * callers subscribe by key instead of reaching into the binding. Every entry is created once, in
 * init, from whatever the fragment's binding holds at that moment. Views inflated after
 * construction are not picked up, and a null binding passes null for every view.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

/**
 * Keys are plain strings, so a misspelled key at lookup gets null from get rather than a compile
 * error.
 */
internal class ClickSignalMap(fragment: GiveAssignmentFragment) : HashMap<String, Signal<Any>>() {
    init {
        with(fragment.binding) {
            put("availableLater", ViewUtil.createClickSignal(this?.checkBoxAvailableLater))
            put("back", ViewUtil.createClickSignal(this?.ivBackButton))
            put("continue", ViewUtil.createClickSignal(this?.btnContinue))
            put("deadline", ViewUtil.createClickSignal(this?.etDeadline))
            put("availableDate", ViewUtil.createClickSignal(this?.etAvailabilityDate))
            put("attach", ViewUtil.createClickSignal(this?.ivAttach))
            put("addAnother", ViewUtil.createClickSignal(this?.tvAddAnother))
            put("info", ViewUtil.createClickSignal(this?.ivInfo))
            put("deadlineTime", ViewUtil.createClickSignal(this?.etDeadlineTime))
            put("availableTime", ViewUtil.createClickSignal(this?.etAvailabilityTime))
            // gradeSelection is the one entry built with createItemClickSignal, for item picks in
            // the grading field rather than plain clicks.
            put("gradeSelection", ViewUtil.createItemClickSignal(this?.etGradingSystem))
            put("timezone", ViewUtil.createClickSignal(this?.etTimeZone))
            put("selectClass", ViewUtil.createClickSignal(this?.btnAddClass))
            put("classSpace", ViewUtil.createClickSignal(this?.cvClassSpace))
            put("richTextForm", ViewUtil.createClickSignal(this?.cvRichTextForm))
        }
    }
}
