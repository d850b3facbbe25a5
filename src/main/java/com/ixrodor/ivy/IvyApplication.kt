/*
 * Sets up the process at startup. It starts Koin with the application context and the apiModule
 * and apiHelperModule modules, and stores the context and the latest resumed activity in companion
 * fields for static access. It also registers a high-importance notification channel.
 */
package com.ixrodor.ivy

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.ixrodor.ivy.api.apiHelperModule
import com.ixrodor.ivy.api.apiModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class IvyApplication : Application() {

    companion object {
        @JvmStatic
        var appContext: Context? = null

        /**
         * Set each time an activity resumes and left unchanged by the other callbacks. It holds
         * the last resumed activity, or null before the first resume.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var currentActivity: Activity? = null
    }

    override fun onCreate() {
        Log.d("IVY APPLICATION", "")
        super.onCreate()
        // Koin must be running before any KoinComponent, such as IvyModel, resolves its injected
        // dependencies.
        startKoin {
            // Android context
            androidContext(this@IvyApplication)
            // appContext is assigned inside the startKoin block, so it is set before the lifecycle
            // callbacks and the channel are registered.
            appContext = this@IvyApplication
            // modules
            modules(listOf(apiModule, apiHelperModule))
        }

        registerActivityLifecycleCallbacks(object :
            ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                //nothing
            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })

        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        // Notifications must be posted with the channel id "MST Ivy" to use this channel. Its high
        // importance allows heads-up display.
        val notificationChannel = NotificationChannel("MST Ivy", "My Second Teacher", importance)
        notificationChannel.description = "Download"

        val notificationManager: NotificationManager =
            getSystemService(NotificationManager::class.java)
        // Creating a channel whose id already exists does not add a duplicate, so repeating this
        // on every start keeps one channel.
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
