/*
 * Fetches end-of-lesson reports from the Ivy API service. Each method calls the injected service
 * and passes the result through ApiHelper.doNetworkCall. Koin resolves the service lazily under
 * the "IvyApiService" qualifier, so a definition with that name must be registered before either
 * method first runs.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.data

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.domain.EndLessonCompletedRepository
import com.ixrodor.ivy.api.ApiHelper
import com.ixrodor.ivy.api.IvyApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier

/**
 * The implemented interface declares no members, so both fetches are reachable only through this
 * concrete type.
 */
class EndLessonCompletedRepoImpl : KoinComponent, EndLessonCompletedRepository {

    //Objects for dependency injection
    private val ivyApiService : IvyApiService by inject(StringQualifier("IvyApiService"))

    /**
     * Diagnostic report for one Ivy id and lesson id; unlike the report-details call, it sends no
     * token.
     */
    suspend fun getIvyDiagnosticReport(ivyId: String, lessonId : String) = ApiHelper.doNetworkCall(ivyApiService.getIvyDiagnosticReport(ivyId, lessonId))

    /** The end-of-lesson quiz report the end screen shows (token with its "Bearer " prefix). */
    suspend fun getIvyReportDetails(token: String, reportId: String) =
        ApiHelper.doNetworkCall(ivyApiService.getIvyReportDetails(token, reportId))

}
