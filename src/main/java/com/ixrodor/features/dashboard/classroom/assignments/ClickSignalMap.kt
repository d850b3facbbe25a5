/*
 * Builds a table of click signals for the assignments screen, keyed by string, so other code can
 * look up a view's clicks by name instead of touching the views. Each entry wraps one view in a
 * Signal made by ViewUtil. The view comes from the fragment's main binding or from one of its
 * three dialog bindings: select-assignment, extend-deadline or download-report.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ClickSignalMap(
    fragment: AssignmentsFragment
) : HashMap<String, Signal<Any>>() {
    /**
     * Each view is read from the fragment once, here. The map must therefore be built after those
     * bindings are set, because a binding assigned later is not picked up.
     */
    init {
        // Keys must stay distinct, because HashMap.put replaces an earlier entry under the same
        // key and drops its signal.
        put(
            "toggleClosedRV",
            ViewUtil.createClickSignal(fragment.binding?.subtitleText)
        )
        put(
            "newAssignment",
            ViewUtil.createClickSignal(fragment.binding?.sortButton)
        )
        put(
            "closeBottomDialog",
            ViewUtil.createClickSignal(fragment.selectAssignmentBinding?.closeImage)
        )
        put(
            "closeExtendDialog",
            ViewUtil.createClickSignal(fragment.extendDeadlineBinding?.closeImage)
        )
        put(
            "continue",
            ViewUtil.createClickSignal(fragment.selectAssignmentBinding?.actionButton)
        )
        put(
            "deadlineDate",
            ViewUtil.createClickSignal(fragment.extendDeadlineBinding?.deadlineDateText)
        )
        put(
            "deadlineTime",
            ViewUtil.createClickSignal(fragment.extendDeadlineBinding?.deadlineTimeText)
        )
        put(
            "timezone",
            ViewUtil.createClickSignal(fragment.extendDeadlineBinding?.timezoneText)
        )
        put(
            "extend",
            ViewUtil.createClickSignal(fragment.extendDeadlineBinding?.extendButton)
        )
        put(
            "downloadReport",
            ViewUtil.createClickSignal(fragment.binding?.addFab)
        )
        put(
            "upcomingAssignment",
            ViewUtil.createClickSignal(fragment.binding?.reportButton)
        )
        put(
            "upcomingAssignmentFab",
            ViewUtil.createClickSignal(fragment.binding?.uploadFab)
        )
        put(
            "joinClass",
            ViewUtil.createClickSignal(fragment.binding?.filterButton)
        )
        put(
            "commitDownload",
            ViewUtil.createClickSignal(fragment.downloadReportBinding?.downloadButton)
        )
        put(
            "csv",
            ViewUtil.createClickSignal(fragment.downloadReportBinding?.csvCheckBox)
        )
        put(
            "pdf",
            ViewUtil.createClickSignal(fragment.downloadReportBinding?.pdfCheckBox)
        )
        put(
            "closeReportBottomDialog",
            ViewUtil.createClickSignal(fragment.downloadReportBinding?.backImage)
        )
        put(
            "openRangeCalendar",
            ViewUtil.createClickSignal(fragment.downloadReportBinding?.dateRangeEditText)
        )
        // Unlike every other entry, this one listens for item clicks on the dropdown rather than
        // plain clicks on a view.
        put(
            "rangeSelection",
            ViewUtil.createItemClickSignal(fragment.downloadReportBinding?.lastDaysDropdown)
        )
        put(
            "closedAssignment",
            ViewUtil.createClickSignal(fragment.binding?.summaryCard)
        )
    }
}
