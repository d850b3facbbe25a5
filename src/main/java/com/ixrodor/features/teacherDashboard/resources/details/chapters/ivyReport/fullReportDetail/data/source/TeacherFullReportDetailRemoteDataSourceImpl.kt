/*
 * Forwards each call's arguments, unchanged and in order, to the injected ApiService and returns
 * whatever ApiHelper.handleResponse makes of the service's result; that call's type becomes each
 * method's inferred return type.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherFullReportDetailRemoteDataSourceImpl :
    TeacherFullReportDetailRemoteDataSource, KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so ApiService must be bound before either
     * method runs.
     */
    private val apiService: ApiService by inject()

    override suspend fun getQuestionStats(
        classId: String,
        subjectId: String,
        sectionId: String,
        forPayloadRequest: Boolean
    ) = ApiHelper.handleResponse(
        apiService.getQuestionStats(
            classId, subjectId, sectionId, forPayloadRequest
        )
    )

    override suspend fun getIvyMasteryStats(
        classId: String,
        subjectId: String,
        chapterId: String,
        questionId: String,
        forPayloadRequest: Boolean
    ) = ApiHelper.handleResponse(
        apiService.getQuestionMasteryStats(
            classId, subjectId, chapterId, questionId, forPayloadRequest
        )
    )

}
