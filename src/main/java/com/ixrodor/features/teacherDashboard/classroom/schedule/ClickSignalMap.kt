/*
 * Creates one Signal per form control at construction, using createClickSignal for taps and
 * createItemClickSignal for the two dropdowns, and stores each under a fixed string key. The map's
 * type matches the View contract's signalMap, so code can subscribe by key; a mistyped key returns
 * null from the HashMap.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

/**
 * Maps the interactive views of the new-session form to their signals, keyed by action name.
 */
class ClickSignalMap(fragment: NewSessionFragment) : HashMap<String, Signal<Any>>() {
    /**
     * Views are read from fragment.binding only here, so build the map after the binding exists.
     */
    init {
        this["oneTime"] = ViewUtil.createClickSignal(fragment.binding?.mcOnetime)
        this["repeat"] = ViewUtil.createClickSignal(fragment.binding?.mcRepeat)
        this["back"] = ViewUtil.createClickSignal(fragment.binding?.ivBackButton)
        // The sessionDate key is tied to the etDeadline field, so the key and the view name
        // differ.
        this["sessionDate"] = ViewUtil.createClickSignal(fragment.binding?.etDeadline)
        this["endDate"] = ViewUtil.createClickSignal(fragment.binding?.etSessionRepeatEndDate)
        this["startTime"] = ViewUtil.createClickSignal(fragment.binding?.etStartTime)
        this["endTime"] = ViewUtil.createClickSignal(fragment.binding?.etEndTime)
        this["continue"] = ViewUtil.createClickSignal(fragment.binding?.btnContinue)
        this["attach"] = ViewUtil.createClickSignal(fragment.binding?.ivAttachment)
        this["timezone"] = ViewUtil.createClickSignal(fragment.binding?.etTimeZone)
        // These two dropdowns signal the picked item's position instead of a click.
        this["sessionForSelection"] = ViewUtil.createItemClickSignal(fragment.binding?.etSessionFor)
        this["sessionTypeSelection"] = ViewUtil.createItemClickSignal(fragment.binding?.etSessionType)
        this["openMultiSelectStudents"] = ViewUtil.createClickSignal(fragment.binding?.btnAddStudent)
        this["openMultiSelectClasses"] = ViewUtil.createClickSignal(fragment.binding?.btnAddClass)
        this["classSpace"] = ViewUtil.createClickSignal(fragment.binding?.cvClassSpace)
        this["studentSpace"] = ViewUtil.createClickSignal(fragment.binding?.cvStudentSpace)
    }
}
