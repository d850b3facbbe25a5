/*
 * Serves TeacherOngoingSessionRepository by passing each of its three suspend calls straight to
 * the matching ApiHelper method, with no mapping or caching. The ApiHelper is taken lazily from
 * Koin on first use, so it must be registered before any call.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.data

import com.ixrodor.api.ApiHelper
import com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.domain.TeacherOngoingSessionRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherOngoingSessionRepoImpl: TeacherOngoingSessionRepository, KoinComponent {

    private val apiHelper: ApiHelper by inject()

    override suspend fun getTeacherAverageTree() =
        apiHelper.ongoingSession_getTvAverageTrees()

    override suspend fun getSessionClasses() =
        apiHelper.ongoingSession_getTvSessionClasses()

    override suspend fun getSessionSubjects() =
        apiHelper.ongoingSession_getTvSessionSubjects()
}
