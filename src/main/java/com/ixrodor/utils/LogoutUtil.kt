/*
 * Wipes a signed-in user's local state and can relaunch the app. clearLocalData removes downloads,
 * notification records and the ROLE and EMAIL preferences. logout clears the messaging instance
 * first, and that result decides whether session tokens, library caches, notifications and chat
 * data are wiped. Either path can end in restartApp, which ends the process.
 */
package com.ixrodor.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixrodor.MainActivity
import com.ixrodor.MstApplication
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.chatroom.ChatHelper
import com.ixrodor.chatroom.feature.chatroom.websocket.SocketManager
import com.ixrodor.chatroom.local.ChatroomDatabaseModule
import com.ixrodor.chatroom.local.ChatroomsRepoImpl
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.EbookOfflineHistorySyncUtil
import com.ixrodor.features.userNotification.helper.UserNotificationPojo
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.services.PushNotificationService
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun clearLocalData(context: Context?) {
    removeAllDownloadedEbooks(context)
    context?.let { EbookOverallDownloadHelper.stopDownloadService(it) }
    DatabaseHelper.getQuery(UserNotificationPojo::class)?.removeAll(null)
    PreferenceUtil.remove(context, "ROLE")
    PreferenceUtil.remove(context, "EMAIL")
    val config = RealmConfiguration.Builder(schema = setOf())
        .build()
    Realm.open(config).close()
    com.ixrodor.ivy.api.DatabaseHelper.init()
    IvyDownloadUtil.clearDownloads()
}

suspend fun logout(context: FragmentActivity?, restart: Boolean) {
    SocketManager.setAutoReconnect(true)
    // Stays false when MstApplication.messaging is null, which sends logout down the branch that
    // keeps tokens and cached library data.
    var isSuccessful = false
    MstApplication.messaging?.let { instance ->
        isSuccessful = instance.clear()
    }
    // Chat logout, like the chatroom database wipe below, runs only while
    // UserUtil.isParentProfileReady is false.
    if (!UserUtil.isParentProfileReady) {
        if (context != null) {
            context.applicationContext?.let { ChatHelper.logOut(it) }
        }
    }
    // IV is dropped on both branches, unlike the token and feature keys that follow only after a
    // successful clear.
    PreferenceUtil.remove(context, "IV")
    if (isSuccessful) {
        EbookOfflineHistorySyncUtil.removeAllEbookHistory(mutableMapOf())
        LibraryHelper.clearAllAverageTree { }
        LibraryHelper.clearAllSearchSuggestions { }
        LibraryHelper.clearAllEbookPojo { }
        PreferenceUtil.remove(context, "TOKEN")
        PreferenceUtil.remove(context, "CHILD")
        PreferenceUtil.remove(context, "DEVICE_TOKEN")
        PreferenceUtil.remove(context, "ACCESS_TOKEN_EXPIRY")
        PreferenceUtil.remove(context, "ACCESS_TOKEN_EXPIRY_DATE")
        PreferenceUtil.remove(context, "REFRESH_TOKEN")
        PreferenceUtil.remove(context, "REFRESH_TOKEN_EXPIRY_DATE")
        PreferenceUtil.remove(context, "FEATURES")
        PreferenceUtil.remove(context, "IS_ROOT_SAVED")
        PushNotificationService.notificationManager?.cancelAll()
        // Runs on GlobalScope, so logout returns before the chatroom wipe, download removal and
        // restart complete.
        GlobalScope.launch {
            if (!UserUtil.isParentProfileReady) {
                ChatroomsRepoImpl(ChatroomDatabaseModule.getDatabase()).deleteEverything()
            }
            IvyDownloadUtil.removeAllDownloads()
            // The 500 ms pause comes before restartApp, whose process exit ends any work still
            // running in this process.
            delay(500L)
            if (restart == true) {
                Handler(Looper.getMainLooper())
                    .post { }
                restartApp(context)
            }
        }

    } else {
        GlobalScope.launch {
            if (restart == true) {
                Handler(Looper.getMainLooper())
                    .post { }
                restartApp(context)
            }
        }
    }
}

fun restartApp(activity: Activity?) {
    if (activity?.packageName.isNotNullOrEmpty()) {
        val startActivity = Intent(activity, MainActivity::class.java)
        val mainIntent = Intent.makeRestartActivityTask(startActivity.component)
        activity?.startActivity(mainIntent)
        // Ends the current process right after the restart intent is sent, so MainActivity comes
        // up in a new task without the old in-memory state.
        Runtime.getRuntime().exit(0)
    }
}
