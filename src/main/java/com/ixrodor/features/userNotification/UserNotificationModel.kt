package com.ixrodor.features.userNotification

import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.userNotification.helper.UserNotificationHelper
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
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


    /**
     * Fetches the notifications, keeps them in Realm and counts those with seen == false; when the
     * fetch fails the stored list is counted instead.
     */
    suspend fun getUnreadCount(): Int {
        return when (val result = getUserNotifications()) {
            is Result.Success -> {
                UserNotificationHelper.saveNotifications(result.data)
                result.data.count { it.seen == false }
            }
            else -> getCachedUnreadCount()
        }
    }

    /**
     * Counts the stored notifications with seen == false (0 when nothing is stored).
     */
    suspend fun getCachedUnreadCount(): Int {
        return DatabaseHelper.getQuery(UserNotificationPojo::class)?.findAll()
            ?.count { (it as UserNotificationPojo).seen == false } ?: 0
    }
}
