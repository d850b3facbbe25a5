/*
 * Prompts for the notification permission no more than once per 24 hours; when the user refuses,
 * it offers a dialog that opens this app's system settings. The time of each prompt round is
 * stored in preferences and read back on the next call to decide whether to ask. The result
 * launcher is registered on each qualifying call, so the call has to come early in the activity's
 * life, because AndroidX rejects registering a launcher once the activity has reached STARTED.
 */
package com.ixrodor.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import java.util.Date

/**
 * AppPermissionUtil class requests for permissions
 */
class AppPermissionUtil {
    companion object {
        private const val NOTIFICATION = "NOTIFICATION"
        private const val LAST_NOTIFICATION_PERMISSION_DATE = "NOTIFICATION_DATE"
        /**
         * Reassigned on every call that passes the daily check.
         */
        private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

        /**
         * Ask for POST NOTIFICATION permission, at most once a day
         *
         * @param context Context of the current screen
         * @param activity The current activity
         */
        fun initializeNotificationPermission(
            context: Context?,
            activity: AppCompatActivity
        ) {
            //Check if the user was asked permission on this day before
            val lastNotificationAsked =
                PreferenceUtil.getLong(context, LAST_NOTIFICATION_PERMISSION_DATE)
            // A stored value of 0 counts as never asked.
            val showDialog = if (lastNotificationAsked == 0L)
                //First time relaunching the app, ask permission
                true
            else {
                //More than a day since last time asked, ask permission
                val diff = Date().time - lastNotificationAsked
                // 86400000 ms is 24 hours. For example, a prompt 23 hours ago gives a smaller
                // diff, so nothing is shown.
                diff > 86400000
            }
            if (showDialog) {
                // The callback runs only after the user answers, and a refusal leads to the
                // settings dialog.
                requestPermissionLauncher =
                    activity.registerForActivityResult(ActivityResultContracts.RequestPermission(),
                        ActivityResultCallback { granted: Boolean ->
                            if (!granted) {
                                if (showDialog) {
                                    showDialog(
                                        activity
                                    )
                                }
                            }
                        },

                    )
                // A null context throws here. The request is only launched when the permission is
                // missing, yet the timestamp below is saved either way.
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                // Saving the current time restarts the 24-hour window, even when the permission
                // was already granted.
                val today = Date().time
                PreferenceUtil.getPreferences(context).edit().putLong(
                    LAST_NOTIFICATION_PERMISSION_DATE,
                    today
                ).apply()
            }
        }

        /** The name the dashboards call it with. */
        fun checkPermissions(context: Context?, activity: AppCompatActivity) =
            initializeNotificationPermission(context, activity)

        /** The settings prompt for the notification permission, for screens that ask again. */
        fun showPermissionDialog(context: Context?) = showDialog(context)

        /**
         * Does nothing when context is null.
         */
        private fun showDialog(context: Context?) {
            if (isNotNull(context)) {
                var dialogPhrase = ""
                var dialogTitle = ""
                when (NOTIFICATION) {
                    NOTIFICATION -> {
                        dialogTitle = context.getStringForLocale(
                            R.string.notificationPermissionTitle,
                            null
                        )
                        dialogPhrase = context.getStringForLocale(
                            R.string.notificationPermissionBody,
                            null
                        )
                    }
                }

                // The dialog is not cancelable, so the user must pick settings or cancel. The
                // callback's value is cast to Boolean, and true opens settings.
                UserInterfaceUtil.showErrorDialog(
                    context,
                    dialogPhrase,
                    dialogTitle,
                    okayText = context.getStringForLocale(
                        R.string.goToSettings,
                        null
                    ),
                    cancelText = context.getStringForLocale(
                        R.string.cancel,
                        null
                    ),
                    isCancelable = false
                ).connect { dialogInterface ->
                    if (dialogInterface as Boolean) {
                        context?.let {
                            Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // A package: URI built from this app's package name makes the
                                // settings screen show this app's details.
                                data = Uri.fromParts(
                                    "package",
                                    it.packageName,
                                    null
                                )
                                it.startActivity(this)
                            }
                        }
                    }
                }
            }
        }

    }
}
