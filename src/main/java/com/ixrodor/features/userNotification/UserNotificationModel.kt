package com.ixrodor.features.userNotification

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserNotificationModel: KoinComponent, UserNotificationContract.Model {
    private val apiService: ApiService by inject()

    /**
     * Each call wraps the ApiService response in ApiHelper.toResult, so callers receive a result
     * instead of the raw response.
     */
    suspend fun getUserNotifications() = ApiHelper.toResult(apiService.getUserNotifications())
    suspend fun markAllNotificationAsRead() = ApiHelper.toResult(apiService.markAllNotificationAsRead())
    suspend fun updateNotification(notificationId: String) = ApiHelper.toResult(apiService.updateNotification(notificationId))

}
