/*
 * Fetches student summary lists through the injected ApiService and wraps each response with
 * ApiHelper.toResult. The three fetchers share one shape and differ in the service call and the
 * category string they pass. Each also passes "Name" and true. Only the General fetcher belongs to
 * the contract, and the others are reachable only through this class.
 */
package com.ixrodor.features.teacherDashboard.classroom.students

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StudentsModel : StudentsContract.Model, KoinComponent {

    /**
     * Koin resolves the service on first use, so an ApiService definition must be registered
     * before any fetch.
     */
    private val apiService: ApiService by inject()

    override suspend fun getGeneralStudentSummaryList(
        query: String,
        page: Int?,
        pageSize: Int?
    ): Any {
        // page and pageSize are forwarded unchanged, including null.
        return ApiHelper.toResult(
            apiService.getGeneralStudentList(
                query,
                page,
                pageSize,
                "General",
                "Name",
                true
            )
        )
    }

    /**
     * This mirrors the general fetch but uses the Ivy list call and the "IVy" category string.
     */
    suspend fun getIvyStudentSummaryList(
        query: String,
        page: Int?,
        pageSize: Int?
    ): Any {
        return ApiHelper.toResult(
            apiService.getIvyStudentList(
                query,
                page,
                pageSize,
                "IVy",
                "Name",
                true
            )
        )
    }

    /**
     * This mirrors the general fetch but uses the Ebook list call and the "Ebook" category string.
     */
    suspend fun getEbookStudentSummaryList(
        query: String,
        page: Int?,
        pageSize: Int?
    ): Any {
        return ApiHelper.toResult(
            apiService.getEbookStudentList(
                query,
                page,
                pageSize,
                "Ebook",
                "Name",
                true
            )
        )
    }
}
