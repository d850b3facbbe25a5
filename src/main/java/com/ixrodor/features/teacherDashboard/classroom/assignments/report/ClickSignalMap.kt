/*
 * Builds a map from action names to click signals for the report fragment's views, drawn from its
 * main, remarks, options, filter and download bindings. Every key is put unconditionally, even
 * when the binding behind it is null, so all names are present in the map. The bindings are read
 * once, at construction, so the map has to be built after they are set on the fragment.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ClickSignalMap(fragment: TeacherAssignmentReportFragment) :
    HashMap<String, Signal<*>>() {
    init {
        // The cover image in the main binding serves as the click target for the "back" action.
        put("back", ViewUtil.createClickSignal(fragment.fragmentBinding?.coverImage))
        put(
            "closeBottomDialog",
            ViewUtil.createClickSignal(fragment.remarksBinding?.closeButton)
        )
        put(
            "openMenu",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.ivMoreButton)
        )
        // Edit, delete and extend-deadline all come from the options binding's cards, not from the
        // main layout.
        put("edit", ViewUtil.createClickSignal(fragment.optionsBinding?.editCard))
        put("delete", ViewUtil.createClickSignal(fragment.optionsBinding?.deleteCard))
        put(
            "updateRemarks",
            ViewUtil.createClickSignal(fragment.remarksBinding?.btnSave)
        )
        put(
            "publish",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.btnPublish)
        )
        put(
            "filter",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.fabFilter)
        )
        // The floating fabFilter and the btnfilter button get separate keys, so subscribers can
        // react to each filter trigger on its own.
        put(
            "btnFilter",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.btnfilter)
        )
        put(
            "filterBack",
            ViewUtil.createClickSignal(fragment.filterBinding?.closeImage)
        )
        put(
            "applyFilter",
            ViewUtil.createClickSignal(fragment.filterBinding?.btnApply)
        )
        put(
            "resetFilter",
            ViewUtil.createClickSignal(fragment.filterBinding?.btnResetFilter)
        )
        put(
            "downloadReport",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.mcDownloadReports)
        )
        put(
            "downloadBack",
            ViewUtil.createClickSignal(fragment.downloadBinding?.backImage)
        )
        // Each report-type item is a nested binding, and its card view is the click target.
        put(
            "rtfItem",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.rtfItem?.card)
        )
        put(
            "ivyItem",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.ivyItem?.card)
        )
        put(
            "diagnosticItem",
            ViewUtil.createClickSignal(fragment.fragmentBinding?.diagnosticReportItem?.card)
        )
        put(
            "attach",
            ViewUtil.createClickSignal(fragment.remarksBinding?.attachButton)
        )
        put(
            "commitDownload",
            ViewUtil.createClickSignal(fragment.downloadBinding?.btnDownload)
        )
        put(
            "extendDeadline",
            ViewUtil.createClickSignal(fragment.optionsBinding?.extendCard)
        )
    }
}
