/*
 * Gives the store screen its data calls. Each suspend function forwards its arguments to one
 * ApiService endpoint and wraps the reply with ApiHelper.toApiResult, so it must run inside a
 * coroutine.
 */
package com.ixrodor.features.dashboard.subject.store

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StoreModel : StoreContract.Model, KoinComponent {
    /**
     * by inject() resolves lazily, so Koin first looks up ApiService on first use.
     */
    val apiService: ApiService by inject()

    /**
     * Both filter lookups pass fixed null, null and false, so they take no input from the caller.
     */
    suspend fun getFilterAssets() = ApiHelper.toApiResult(
        apiService.getFilterAssets(null, null, false)
    )

    suspend fun getFilterLevels() = ApiHelper.toApiResult(
        apiService.getFilterLevels(null, null, false)
    )

    suspend fun getFilterSubjects(level: String?, trackId: String?) = ApiHelper.toApiResult(
        apiService.getFilterSubjectsByCountry(level, trackId)
    )

    /**
     * This call and the two package calls take the same three arguments in the same order and pass
     * them on unchanged, nulls included.
     */
    suspend fun getEbooks(filterType: String?, level: String?, category: String?) =
        ApiHelper.toApiResult(
            apiService.getStoreEbooks(
                filterType,
                level,
                category
            )
        )

    suspend fun getSubjectPackages(filterType: String?, level: String?, category: String?) =
        ApiHelper.toApiResult(
            apiService.getStudentSubjectPackages(
                filterType,
                level,
                category
            )
        )

    suspend fun getPackages(filterType: String?, level: String?, category: String?) =
        ApiHelper.toApiResult(apiService.getStudentPackages(filterType, level, category))
}
