/*
 * Sends the account deletion request with the entered password and wraps the API response through
 * ApiHelper.toResult.
 */
package com.ixrodor.features.dashboard.more.account.deleteAccount.deleteConfirm

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteConfirmModel : KoinComponent, DeleteConfirmContract.Model {
    private val apiService by inject<ApiService>()

    /**
     * params must contain a "password" entry; any other entries are ignored.
     */
    suspend fun deleteAccount(params: HashMap<String,Any?>) = ApiHelper.toResult(
        apiService.deleteAccount(
            params["password"].toString()
        )
    )
}
