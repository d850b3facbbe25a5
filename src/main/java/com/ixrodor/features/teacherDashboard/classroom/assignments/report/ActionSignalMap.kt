/*
 * Collects the submission adapter's click, edit and delete signals into a keyed map, adding an
 * entry only when both adapter and signal are non-null.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.ixrodor.utils.signal.Signal

class ActionSignalMap(fragment: TeacherAssignmentReportFragment) :
    HashMap<String, Signal<*>>() {
    init {
        fragment.submissionAdapter?.clickSignal?.let { put("add", it) }
        fragment.submissionAdapter?.editSignal?.let { put("edit", it) }
        fragment.submissionAdapter?.deleteSignal?.let { put("history", it) }
    }
}
