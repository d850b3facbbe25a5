/*
 * Loads the assignment list through an injected ApiService, unwrapping the response with
 * ApiHelper.handleResponse.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GiveNewAssignmentRepositoryImpl: KoinComponent, GiveNewAssignmentRepository {

    /**
     * Koin resolves this lazily, on first use.
     */
    private val apiService: ApiService by inject()

    /**
     * Passes null as the only request argument.
     */
    suspend fun getUserAssignmentList() = ApiHelper.handleResponse(apiService.getUserAssignmentList(null))
}
