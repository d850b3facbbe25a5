/*
 * Issues the teacher-session REST requests. Each suspend function wraps one ApiService call in
 * ApiHelper.toResult and returns what that call produces. The service and both interceptors come
 * from Koin through inject(). Building the client during construction reads the interceptors, so
 * their Koin definitions must exist before the model is instantiated.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class TeacherSessionModel : KoinComponent, TeacherSessionContract.Model{
    /**
     * Resolved lazily, on the first request that touches it.
     */
    val service: ApiService by inject()

    private val loggingInterceptor: HttpLoggingInterceptor by inject()
    private val authInterceptor: AuthInterceptor by inject()


    /**
     * The timeout is 30 * 60 = 1800 seconds, or 30 minutes, for connect, write and read. The
     * logging interceptor is added before the auth one, so OkHttp logs each request before the
     * auth interceptor handles it.
     */
    private val client = OkHttpClient.Builder().apply {
        connectTimeout(30 * 60.toLong(), TimeUnit.SECONDS)
        writeTimeout(30 * 60.toLong(), TimeUnit.SECONDS)
        readTimeout(30 * 60.toLong(), TimeUnit.SECONDS)
        addInterceptor(loggingInterceptor)
        addInterceptor(authInterceptor)
    }.build()

    // Built on construction; the calls below go through the injected service instead
    val longTimeoutService = Retrofit.Builder()
        .baseUrl("https://api.learning-platform.example/api/")
        .client(client)
        .build().create(ApiService::class.java)

    /**
     * Sends a null date, a null class and a child id of 0, which are the same three parameters
     * that getParentSessions fills in.
     */
    suspend fun getParentClassroomSessions() = ApiHelper.toResult { service.getParentSessions(null, null, 0) }

    suspend fun getInClassClassroomSessions(
        classId: String,
        schoolId: String?
    ) = ApiHelper.toResult { service.getInClassSessions(schoolId,classId, true) }

    suspend fun getParentInClassSessions(
        classId: String,
        page: Int,
        schoolId: String?
    ) = ApiHelper.toResult { service.getParentInClassSessions(schoolId,classId, page, true) }

    suspend fun getClassroomSessions() = ApiHelper.toResult { service.getSessions(null, null) }

    suspend fun deleteRoom(
        sessionId: String,
        classId: String?,
        schoolId: String?
    ) = ApiHelper.toResult { service.deleteSession(sessionId,schoolId, classId) }

    /**
     * Uses the same endpoint as deleteSession and deleteInClassRoom, but puts sessionType in the
     * second slot where those pass a room id.
     */
    suspend fun deleteInClassSession(
        sessionId: String,
        sessionType: String
    ) =
        ApiHelper.toResult { service.deleteInClassSession(sessionId, sessionType) }

    /**
     * Deletes an in-class session by its room; a null session id (an ongoing session) is left out
     * of the request.
     */
    suspend fun deleteSession(sessionId: String?, roomId: String?) =
        ApiHelper.toResult { service.deleteInClassSession(sessionId, roomId) }

    suspend fun authorizeSession(channel: String) =
        ApiHelper.toResult { service.getSessionToken(channel) }

    // The requests under the names the presenter calls them by.
    suspend fun verifyRoom(roomId: String) = authorizeSession(roomId)

    suspend fun getParentSessions(classId: String, childId: Int, date: String) =
        ApiHelper.toResult { service.getParentSessions(date, classId, childId) }

    suspend fun getSessions(classId: String, date: String) =
        ApiHelper.toResult { service.getSessions(date, classId) }

    suspend fun deleteInClassRoom(sessionId: String?, roomId: String) =
        ApiHelper.toResult { service.deleteInClassSession(sessionId, roomId) }

    /**
     * Passes roomId, classId and queryString, so the second and third slots hold different values
     * than in deleteRoom.
     */
    suspend fun deleteRoomSessions(roomId: String, queryString: String?, classId: String?) =
        ApiHelper.toResult { service.deleteSession(roomId, classId, queryString) }

    /**
     * All three filters are nullable and are forwarded unchanged.
     */
    suspend fun getSessionCount(classId: String?, schoolId: String?, type: String?) =
        ApiHelper.toResult { service.getSessionReportCount(classId, schoolId, type) }
}
