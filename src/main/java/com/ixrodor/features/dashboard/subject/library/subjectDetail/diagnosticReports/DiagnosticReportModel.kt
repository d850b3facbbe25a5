/*
 * Fetches report data through an ApiService that Koin injects lazily. Each raw response is passed
 * through ApiHelper.handleResponse, and both functions suspend, so they must be called from a
 * coroutine.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DiagnosticReportModel : KoinComponent, DiagnosticReportContract.Model {

    private val apiService: ApiService by inject()

    suspend fun getCompletionReport(reportType: String) =
        ApiHelper.handleResponse(apiService.getGlobalCompletionAndMasteryReport(reportType))

    suspend fun getReportStats() =
        ApiHelper.handleResponse(apiService.getReportStats())
}
