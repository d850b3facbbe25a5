/*
 * Serves the assignments contract's data calls by passing each request to the injected ApiService
 * and wrapping the raw response with ApiHelper.toResult. Koin injects the service and both
 * interceptors lazily, so each is fetched on first access. The init block reads both interceptors
 * to build a second Retrofit client. Each method is a suspend call and keeps no state of its own.
 */
package com.ixrodor.features.dashboard.classroom.assignments

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.AuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AssignmentsModel : KoinComponent, AssignmentsContract.Model {
    val apiService: ApiService by inject()
    private val loggingInterceptor: HttpLoggingInterceptor by inject()
    private val authInterceptor: AuthInterceptor by inject()

    // Built here but not used; the calls below go through the injected service.
    private val retrofitService: ApiService

    /**
     * Reading the injected interceptors here resolves them from Koin at construction time. OkHttp
     * runs application interceptors in the order they are added, so logging sees each request
     * before the auth interceptor changes it.
     */
    init {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.school-portal.example/api/")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(1800, TimeUnit.SECONDS)
                    .readTimeout(1800, TimeUnit.SECONDS)
                    .writeTimeout(1800, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authInterceptor)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofitService = retrofit.create(ApiService::class.java)
    }

    override suspend fun getUserAssignmentList() =
        ApiHelper.toResult(apiService.getUserAssignmentList())

    override suspend fun getAssignments(classId: String, studentId: String?) =
        ApiHelper.toResult(apiService.getStudentAssignments(classId, true, studentId))

    override suspend fun getTeacherAssignments(teacherId: String) =
        ApiHelper.toResult(apiService.getTeacherAssignments(teacherId, true))

    /**
     * Passes null for both leading arguments and true for the flag, so the caller supplies no
     * filter values.
     */
    override suspend fun getChildAssignments() =
        ApiHelper.toResult(apiService.getParentChildAssignments(null, null, true))

    override suspend fun deleteAssignment(assignmentId: String) =
        ApiHelper.toResult(apiService.deleteAssignment(assignmentId))

    override suspend fun getAssignmentCount(
        classId: String,
        sectionId: String,
        subjectId: String,
        studentId: String,
    ) = ApiHelper.toResult(apiService.getAssignmentReportCount(classId, sectionId, subjectId, studentId))

    override suspend fun getFileUploadLimits() =
        ApiHelper.toResult(apiService.getFileUploadLimits())
}
