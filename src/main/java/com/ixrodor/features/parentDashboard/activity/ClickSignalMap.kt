/*
 * Builds a lookup from action names to click Signals for the parent activity screen, created once
 * from the fragment's two view bindings. Each key is distinct, so no entry replaces another in the
 * HashMap.
 */
package com.ixrodor.features.parentDashboard.activity

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ClickSignalMap(fragment: ParentActivityFragment) : HashMap<String, Signal<Any>>() {
    init {
        // Each binding is read through safe calls, so a binding that is still null at construction
        // passes null to createClickSignal instead of throwing here; build the map once the
        // bindings exist.
        put("downloadSummary", ViewUtil.createClickSignal(fragment.binding?.chip2))
        put("back", ViewUtil.createClickSignal(fragment.binding?.imageView1))
        put("selectClasses", ViewUtil.createClickSignal(fragment.binding?.imageView2))
        put("openRangeDialog", ViewUtil.createClickSignal(fragment.binding?.statsCard?.secondButton))
        put("openRangeCalendar", ViewUtil.createClickSignal(fragment.binding?.statsCard?.firstButton))
        put("openIvyReport", ViewUtil.createClickSignal(fragment.binding?.subjectReport3?.root))
        put("openAssignmentReport", ViewUtil.createClickSignal(fragment.binding?.subjectReport1?.root))
        put("openLiveSessionReport", ViewUtil.createClickSignal(fragment.binding?.subjectReport4?.root))
        put("openEbookReport", ViewUtil.createClickSignal(fragment.binding?.subjectReport2?.root))
        put("openDetailedActivity", ViewUtil.createClickSignal(fragment.binding?.recentCard?.root))
        // These two entries read subjectsBinding rather than binding, so they depend on that
        // second binding being set when the map is constructed.
        put("changeSubject", ViewUtil.createClickSignal(fragment.subjectsBinding?.continueButton))
        put("closeBottomDialog", ViewUtil.createClickSignal(fragment.subjectsBinding?.closeButton))
    }
}
