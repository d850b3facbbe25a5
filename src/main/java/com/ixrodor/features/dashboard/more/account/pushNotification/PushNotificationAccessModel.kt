/*
 * Wraps the two notification-setting network calls: each suspend method awaits its ApiService call
 * and returns whatever ApiHelper.toResult makes of the response.
 */
package com.ixrodor.features.dashboard.more.account.pushNotification

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PushNotificationAccessModel : PushNotificationAccessContract.Model,
    KoinComponent {
    /**
     * Koin resolves this lazily on first use, so ApiService must be registered before either
     * method runs.
     */
    private val apiService: ApiService by inject()

    suspend fun updateNotificationSettings(body : HashMap<String, Any>) = ApiHelper.toResult(
        apiService.updateNotificationSetting(
            body
        )
    )

    suspend fun getNotificationSettings() = ApiHelper.toResult(
        apiService.getNotificationSetting()
    )
}
