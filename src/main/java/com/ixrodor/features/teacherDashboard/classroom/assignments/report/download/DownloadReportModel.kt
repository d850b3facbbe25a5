/*
 * Fetches assignment and session report counts for a teacher through the Koin-injected ApiService
 * and wraps each response with ApiHelper.toResult. At construction it also builds a second
 * Retrofit service with 30-minute timeouts and the injected logging and auth interceptors.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.download

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.Lazy

class DownloadReportModel : KoinComponent,DownloadReportContract.Model {

    /**
     * Resolved through Koin on first access, and SYNCHRONIZED makes concurrent first accesses
     * share one instance.
     */
    private val apiServiceLazy: Lazy<ApiService> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loggingInterceptorLazy: Lazy<HttpLoggingInterceptor> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val authInterceptorLazy: Lazy<AuthInterceptor> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Built eagerly when the model is constructed, so both interceptors are resolved then and
     * construction fails if Koin cannot supply them.
     */
    val apiService: ApiService =
        Retrofit.Builder()
            .baseUrl("https://api.learning-portal.example/api/")
            .client(OkHttpClient.Builder().apply {
                // 1800 seconds is 30 minutes, applied alike to connect, write and read.
                connectTimeout(1800L, TimeUnit.SECONDS)
                writeTimeout(1800L, TimeUnit.SECONDS)
                readTimeout(1800L, TimeUnit.SECONDS)
                // OkHttp runs application interceptors in the order they are added, so logging
                // sees each request before the auth interceptor handles it.
                addInterceptor(loggingInterceptorLazy.value)
                addInterceptor(authInterceptorLazy.value)
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    /**
     * The service call is awaited as an argument, so anything it throws escapes before toResult
     * runs.
     */
    override suspend fun getAssignmentCount(type:String,teacherId:String,classId:String,id:String) =
        ApiHelper.toResult(apiServiceLazy.value.getAssignmentReportCount(type, teacherId, classId,id))

    override suspend fun getSessionCount(type:String,teacherId:String,scheduleId:String) =
        ApiHelper.toResult(apiServiceLazy.value.getSessionReportCount(type, teacherId, scheduleId))

}
