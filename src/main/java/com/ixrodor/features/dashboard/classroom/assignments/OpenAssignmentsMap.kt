/*
 * Exposes the recycler adapter's six per-row action signals under string keys, so callers can
 * subscribe by name. Each signal property is read once, at construction.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsRecyclerAdapter
import com.ixrodor.utils.signal.Signal

class OpenAssignmentsMap(adapter: AssignmentsRecyclerAdapter) : HashMap<String, Signal<Any>>() {
    init {
        put("details", adapter.detailsSignal)
        put("submit", adapter.submitSignal)
        put("delete", adapter.deleteSignal)
        put("edit", adapter.editSignal)
        put("teacherReport", adapter.teacherReportSignal)
        put("availableInWeb", adapter.availableInWebSignal)
    }
}
