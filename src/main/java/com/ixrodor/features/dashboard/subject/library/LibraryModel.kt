/*
 * Passes screen requests straight to ApiService and wraps each response with ApiHelper.toResult.
 * No method adds logic beyond reordering or fixing an argument. All methods are suspend, so they
 * must run inside a coroutine.
 */
package com.ixrodor.features.dashboard.subject.library

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LibraryModel : LibraryContract.Model, KoinComponent {

    /**
     * Resolved through Koin on first access, so an ApiService definition must be registered before
     * any method here is called.
     */
    val apiService: ApiService by inject()

    /**
     * The student and teacher subject calls accept nulls, while the general subject calls below
     * require non-null strings.
     */
    suspend fun getStudentSubjects(
        authorization: String?,
        category: String?,
        userId: String?,
    ) =
        ApiHelper.toResult(apiService.getStudentSubjects(authorization, category, userId))

    suspend fun getTeacherSubjects(
        authorization: String?,
        category: String?,
        userId: String?,
    ) =
        ApiHelper.toResult(apiService.getTeacherSubjects(authorization, category, userId))

    suspend fun getGeneralSubjects(
        authorization: String,
        category: String,
        userId: String,
    ) =
        ApiHelper.toResult(apiService.getGeneralSubjects(authorization, category, userId))

    suspend fun getTeacherGeneralSubjects(
        authorization: String,
        category: String,
        userId: String,
    ) =
        ApiHelper.toResult(apiService.getTeacherGeneralSubjects(authorization, category, userId))

    /**
     * Here userId comes before category, the reverse of the subject calls. All three are strings,
     * so swapping them would still compile but send the wrong values.
     */
    suspend fun getStudentEBooks(
        authorization: String?,
        userId: String?,
        category: String?,
    ) =
        ApiHelper.toResult(apiService.getStudentEBooks(authorization, userId, category))

    suspend fun getTeacherBooks(
        authorization: String,
        userId: String,
        category: String,
    ) =
        ApiHelper.toResult(apiService.getTeacherEBooks(authorization, userId, category))

    /**
     * Category and authorization swap places on the way to the service, so this method's own
     * parameter order does not match the service call.
     */
    suspend fun getFilterAssets(
        authorization: String,
        category: String,
        isStudent: Boolean,
    ) =
        ApiHelper.toResult(apiService.getFilterAssets(category, authorization, isStudent))

    /**
     * The service's third argument is always false here, and callers cannot change it.
     */
    suspend fun getFilterSubjects(
        authorization: String,
        userId: String
    ) =
        ApiHelper.toResult(apiService.getFilterSubjects(authorization, userId, false))

    suspend fun getFilterLevels(
        authorization: String?,
        category: String?,
        isStudent: Boolean,
    ) =
        ApiHelper.toResult(apiService.getFilterLevels(authorization, category, isStudent))

    /**
     * One subject's average tree (subjects/{subjectId}/average-tree), as LibraryHelper reads it for
     * each subject card. The back end keeps no cache switch, so isCacheEnabled is not sent.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getStudentAverageTree(subjectId: String, isCacheEnabled: Boolean) =
        ApiHelper.toResult(apiService.getAverageTree(subjectId))

    suspend fun postSubjectSync() =
        ApiHelper.toResult(apiService.postSubjectSync())
}
