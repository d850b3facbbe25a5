/*
 * Fetches the user's notifications on an IO-dispatcher coroutine, and on success stores the whole
 * list through saveNotifications before posting the count of unseen ones on RxBus under
 * NOTIFICATION_COUNT_UPDATE. Any other result is dropped: nothing is saved or posted.
 * getUserNotifications returns at once, so callers cannot wait on it.
 */
package com.ixrodor.features.userNotification.helper

import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.Result
import com.ixrodor.features.userNotification.UserNotificationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.RxBus

object UserNotificationHelper {

    fun getUserNotifications() {
        CoroutineScope(Dispatchers.IO).launch {
            val model by lazy { UserNotificationModel()  }
            val result = model.getUserNotifications()
            when (result) {
                is Result.Success -> {
                    // Seen values false, true, null, false post 2; an empty list posts 0.
                    result.data.let {
                        saveNotifications(it)
                        // Only notifications explicitly marked as unseen are counted
                        RxBus.post(it.count { it.seen == false }, "NOTIFICATION_COUNT_UPDATE")
                    }
                }
                else -> {}
            }
        }
    }

    suspend fun saveNotifications(list: List<UserNotificationPojo>) {
        DatabaseHelper.getQuery(UserNotificationPojo::class)?.let {
            it.insertAll(list, null, true)
        }
    }
}
