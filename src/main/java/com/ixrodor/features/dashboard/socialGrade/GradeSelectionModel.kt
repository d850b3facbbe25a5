/*
 * Loads the class grade list and the student profile from a Koin-injected ApiService, with
 * ApiHelper.toResult wrapping each response; both functions suspend, so callers need a coroutine.
 */
package com.ixrodor.features.dashboard.socialGrade

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GradeSelectionModel : GradeSelectionContract.Model, KoinComponent {
    private val apiService: ApiService by inject()

    override suspend fun getGrade() = ApiHelper.toResult(apiService.getClassGrade())

    suspend fun getProfile() = ApiHelper.toResult(apiService.getStudentProfile())
}
