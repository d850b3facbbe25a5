/*
 * Wraps the logout API call so the presenter can await it as a suspend function and get back a
 * Result.
 */
package com.ixrodor.features.dashboard.more.account

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.Result
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * apiService is resolved through Koin on first use.
 */
class AccountModel: AccountContract.Model, KoinComponent {

    // <editor-fold desc="Declare services">

    private val apiService: ApiService by inject()

    // </editor-fold>

    // <editor-fold desc="Logout User">
    suspend fun logoutUser(): Result<Any?> {
        return ApiHelper.toResult(apiService.logoutUser())
    }
    // </editor-fold>

}
