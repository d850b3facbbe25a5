/*
 * Fetches ebook lists for a class, either for a student or for a teacher, through the injected
 * ApiService. Each suspend call passes the raw API response to ApiHelper.parseResponse and returns
 * what that produces.
 */
package com.ixrodor.features.teacherDashboard.resources.details.ebooks

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EbookDashboardModel() : EbookDashboardContract.Model, KoinComponent {
    /**
     * Injected lazily by Koin on first access, so the module that provides ApiService must be
     * loaded before either method runs.
     */
    private val apiService by inject<ApiService> ()
    override suspend fun getStudentEbooks(studentId: String, classId: String) =
        ApiHelper.parseResponse(
            apiService.getStudentEbooks(
                studentId = studentId,
                classId = classId
            )
        )

    override suspend fun getTeacherEbooks(teacherId: String, classId: String) =
        ApiHelper.parseResponse(
            apiService.getTeacherEbooks(
                teacherId = teacherId,
                classId = classId
            )
        )

}
