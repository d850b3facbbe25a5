/*
 * Implements the schedule model by forwarding each session, class and student request to an
 * injected ApiService and wrapping its response with ApiHelper.toResult. Every method shares the
 * one service, resolved lazily through Koin.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadFileSignerDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.AddDetailsDAO
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.NewSessionDAO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewSessionModel: NewSessionContract.Model, KoinComponent {
    /**
     * inject returns a Lazy, so Koin looks up the service on the first getApiService call, not
     * when the model is built.
     */
    private val apiService = inject<ApiService>()
    override fun getApiService(): ApiService {
        return apiService.value
    }

    override suspend fun getTeacherStudents() = ApiHelper.toResult(
        getApiService().getTeacherStudents()
    )

    override suspend fun postNewSession(dao: NewSessionDAO) =
        ApiHelper.toResult(
            getApiService().postInClassSession(dao)
        )

    override suspend fun uploadSessionFile(sessionId: String, files: List<*>) = ApiHelper.toResult(
        getApiService().uploadTeacherSessionFile(UploadFileSignerDAO(sessionId, files.map {
            // Items that are already FileUploadPojo pass through unchanged; any other item becomes
            // one with its toString as the first field and null second. For example, "a.pdf" gives
            // FileUploadPojo("a.pdf", null), and a null item gives FileUploadPojo(null, null).
            it as? FileUploadPojo ?: FileUploadPojo(it?.toString(), null)
        }))
    )

    override suspend fun addSessionDetails(sessionId: String, dao: AddDetailsDAO) = ApiHelper.toResult(
        getApiService().addSessionDetails(sessionId, dao)
    )

    override suspend fun getTeacherClasses() = ApiHelper.toResult(
        getApiService().getTeacherChildClasses()
    )

    override suspend fun getInclassSession(classId: String, date: String, next: String?) = ApiHelper.toResult(
        getApiService().getInClassSession(next.orEmpty(),classId,date)
    )

    override suspend fun getSession(sessionId: String) = ApiHelper.toResult(
        getApiService().getSession(sessionId)
    )

    /**
     * The three update methods take identical arguments and differ only in the ApiService endpoint
     * they call.
     */
    override suspend fun updateSession(sessionId: String, dao: NewSessionDAO) = ApiHelper.toResult(
        getApiService().updateSession(sessionId,dao)
    )

    override suspend fun updateSessionThis(sessionId: String, dao: NewSessionDAO) = ApiHelper.toResult(
        getApiService().updateSessionThis(sessionId,dao)
    )

    override suspend fun updateSessionSingle(sessionId: String, dao: NewSessionDAO) = ApiHelper.toResult(
        getApiService().updateSessionSingle(sessionId,dao)
    )
}
