/*
 * Starts the app's shared services once per process. It adds the API and chat Koin modules, builds
 * the MSTMessaging options, and attaches a named FirebaseApp to them. It also tracks the resumed
 * activity, creates the notification channels and sends "TOKEN_EXPIRE" RxBus events to
 * TokenExpireHandler. The companion fields hold process-wide state that other classes read
 * directly: ApiHelper reads appContext for localized strings, and TokenExpireHandler reads
 * currentActivity. These fields are null until onCreate or the first resumed activity sets them.
 */
package com.ixrodor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp
import com.ixrodor.api.provideApiHelperModule
import com.ixrodor.api.apiModule
import com.ixrodor.chatroom.api.chatApiHelperModule
import com.ixrodor.chatroom.api.chatApiModule
import com.ixrodor.chatroom.api.chatRefreshTokenModule
import com.ixrodor.ivy.IvyApplication
import com.ixrodor.services.PushNotificationService
import com.ixrodor.utils.mstLog
import com.ixrodor.utils.pushMessage.MSTMessaging

import org.koin.core.context.loadKoinModules

import unnamed.RxBus

class MstApplication : IvyApplication() {
    companion object {
        /**
         * Set in onCreate, so code running before the Application is created sees null.
         */
        var appContext: Context? = null
        var currentActivityName: String? = null
        /**
         * Only onActivityResumed writes this, and the paused and destroyed callbacks leave it
         * unchanged. It can therefore point to an activity that has finished, which is why
         * TokenExpireHandler checks isFinishing.
         */
        var currentActivity: AppCompatActivity? = null
        var messaging: MSTMessaging? = null
        // The most recently created activity (BaseActivity.onCreate sets it).
        var lastActivityContext: Context? = null
    }

    override fun onCreate() {
        mstLog("MST APPLICATION")
        super.onCreate()
        appContext = this
        // loadKoinModules adds to a Koin context that must already be running. No context is
        // started in this method, so it has to exist once super.onCreate returns.
        loadKoinModules(apiModule)
        loadKoinModules(provideApiHelperModule)
        loadKoinModules(chatApiModule)
        loadKoinModules(chatRefreshTokenModule)
        loadKoinModules(chatApiHelperModule)
        val options = MSTMessaging(
            "YOUR_FIREBASE_PROJECT_ID",
            "YOUR_FIREBASE_APP_ID",
            "YOUR_FIREBASE_API_KEY"
        );
        messaging = options
        var app : FirebaseApp? = null
        // FirebaseApp.getInstance throws when no app with this name exists yet. The catch then
        // initializes it, and later runs in the same process reuse the existing app.
        try {
            app = FirebaseApp.getInstance("YOUR_FIREBASE_APP_ID")
        } catch (e: Exception) {
            app = FirebaseApp.initializeApp(this, options.options, "YOUR_FIREBASE_APP_ID")
        }
        // The options carry this named app, never the default FirebaseApp.
        options.app = app
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // Activities that are not AppCompatActivity still update the name but leave
                // currentActivity on the previous one.
                currentActivityName = activity.javaClass.simpleName
                if (activity is AppCompatActivity) {
                    currentActivity = activity
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {}
        })

        val notificationManager = PushNotificationService.notificationManager
        PushNotificationService.createNotificationChannels(this)
        // A single handler instance, created here, receives every "TOKEN_EXPIRE" event for the
        // life of the process.
        RxBus.subscribe("TOKEN_EXPIRE", TokenExpireHandler())
    }
}
