/*
 * Builds a map from string keys to click signals made from the download-report fragment's views,
 * so callers can look up each control's clicks by name. Every entry is created once, at
 * construction, from the fragment's bindings as they stand at that moment.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.download

import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class ClickListenerMap(fragment: DownloadReportFragment) : HashMap<String, Signal<Any>>() {
    init {
        put("back", ViewUtil.createClickSignal(fragment.binding?.ivBottomBack))
        put("csv", ViewUtil.createClickSignal(fragment.binding?.cbCsv))
        put("excel", ViewUtil.createClickSignal(fragment.binding?.cbExcel))
        put("pdf", ViewUtil.createClickSignal(fragment.binding?.cbPdf))
        put("openRangeCalendar", ViewUtil.createClickSignal(fragment.binding?.etStartDate))
        put("openCalendar", ViewUtil.createClickSignal(fragment.binding?.etEndDate))
        put("openDateRange", ViewUtil.createClickSignal(fragment.binding?.etLastDays))
        // dateRangeBinding is assigned only in the fragment's onDismiss, so the view passed here
        // is whatever that call has set by the time this map is built.
        put("closeDialog", ViewUtil.createClickSignal(fragment.dateRangeBinding?.closeIcon))
        put("commitDownload", ViewUtil.createClickSignal(fragment.binding?.btnDownload))
    }
}
