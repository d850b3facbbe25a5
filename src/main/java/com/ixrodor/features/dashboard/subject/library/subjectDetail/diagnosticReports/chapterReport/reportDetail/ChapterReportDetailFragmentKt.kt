/*
 * Builds a report's PDF URL by resolving the "/reports/<id>" asset path and appending ".pdf".
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.reportDetail

import com.ixrodor.utils.resolveNepalAssetUrl

fun buildReportUrl(id: String): String {
    val url = "/reports/$id"
    return resolveNepalAssetUrl(url) + ".pdf"
}
