/*
 * Wraps three ApiService calls, each passed through ApiHelper.toResult: a class's teachers, one
 * page of a teacher's content, and a parent's teachers in a class. Koin injects the service lazily
 * on first use.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeacherContentModel :
    TeacherContentContract.Model,
    KoinComponent {

    private val apiService: ApiService by inject()

    suspend fun getClassTeachers(classId: String) =
        ApiHelper.toResult(
            apiService.getTeachersInClass(classId)
        )

    suspend fun getClassTeachersContent(
        page: Int,
        nextPageToken: Int,
        limit: Int,
        teacherId: Int
    ) =
        ApiHelper.toResult(
            apiService.getTeachersContent(
                page, limit,
                nextPageToken, teacherId, null, null
            )
        )

    suspend fun getParentClassTeachers(
        parentId: String,
        classId: String
    ) =
        ApiHelper.toResult(
            apiService.getParentTeachersInClass(parentId, classId)
        )
}
