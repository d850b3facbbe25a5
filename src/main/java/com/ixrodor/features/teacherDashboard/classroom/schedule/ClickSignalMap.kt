package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

/**
 * Maps the interactive views of the new-session form to their signals, keyed by action name.
 */
class ClickSignalMap(fragment: NewSessionFragment) : HashMap<String, Signal<Any>>() {
    /**
     * Signals are created once from the binding at construction, so the binding must already be
     * inflated. Each key is the action name the presenter looks up.
     */
    init {
        this["oneTime"] = ViewUtil.createClickSignal(fragment.binding?.card2)
        this["repeat"] = ViewUtil.createClickSignal(fragment.binding?.card3)
        this["back"] = ViewUtil.createClickSignal(fragment.binding?.imageView4)
        this["sessionDate"] = ViewUtil.createClickSignal(fragment.binding?.nameInput)
        this["endDate"] = ViewUtil.createClickSignal(fragment.binding?.input7)
        this["startTime"] = ViewUtil.createClickSignal(fragment.binding?.input8)
        this["endTime"] = ViewUtil.createClickSignal(fragment.binding?.emailInput)
        this["continue"] = ViewUtil.createClickSignal(fragment.binding?.submitButton)
        this["attach"] = ViewUtil.createClickSignal(fragment.binding?.imageView3)
        this["timezone"] = ViewUtil.createClickSignal(fragment.binding?.dropdown4)
        // These two dropdowns signal on the keyboard Done action instead of a click.
        this["sessionForSelection"] = ViewUtil.configureImeDone(fragment.binding?.dropdown2)
        this["sessionTypeSelection"] = ViewUtil.configureImeDone(fragment.binding?.dropdown3)
        this["openMultiSelectStudents"] = ViewUtil.createClickSignal(fragment.binding?.imageView2)
        this["openMultiSelectClasses"] = ViewUtil.createClickSignal(fragment.binding?.imageView1)
        this["classSpace"] = ViewUtil.createClickSignal(fragment.binding?.section1)
        this["studentSpace"] = ViewUtil.createClickSignal(fragment.binding?.section2)
    }
}
