/*
 * Builds a Firebase configuration from a project id, application id and API key, and uses whatever
 * FirebaseApp is assigned to app to fetch or delete the messaging token and to reach Crashlytics.
 * The Play services Task callbacks are bridged into suspend functions. getToken uses a cancellable
 * continuation with resumeIfActive, so that several callbacks for one task resume it only once.
 */
package com.ixrodor.utils.pushMessage

import android.content.Context
import android.util.Log
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Resumes the continuation only while it is still active.
private inline fun <T> Continuation<T>.resumeIfActive(value: T) {
    // Only a CancellableContinuation exposes isActive, so a continuation from suspendCoroutine is
    // rejected with an exception.
    if (this !is CancellableContinuation<*>) {
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
    if (isActive) {
        (this as Continuation<T>).resume(value)
    }
}

class MSTMessaging(projectId: String, applicationId: String, apiKey: String) {
    val options: FirebaseOptions
    /**
     * Only options is built in this class; no FirebaseApp is created, so app stays null until a
     * caller assigns one.
     */
    var app: FirebaseApp? = null

    init {
        val builder: FirebaseOptions.Builder = FirebaseOptions.Builder().apply {
            this.setProjectId(projectId)
            this.setApplicationId(applicationId)
            this.setApiKey(apiKey)
        }
        options = builder.build()
    }

    suspend fun getToken(context: Context?): String? = suspendCancellableCoroutine { impl ->
        var noError = context != null
        // Any non-zero result from isGooglePlayServicesAvailable is something other than
        // ConnectionResult.SUCCESS.
        if (noError && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context as Context,
            ) != 0
        ) {
            noError = false
        }
        if (!noError) {
            // This path resumes with a message string, not null, so callers get non-null text when
            // the context is null or Play services are unavailable.
            impl.resume("Google Play Services is not available")
            return@suspendCancellableCoroutine
        }
        val messaging = app?.get(FirebaseMessaging::class.java) ?: run {
            impl.resume(null)
            return@suspendCancellableCoroutine
        }
        try {
            messaging
                .token?.addOnCompleteListener(object : OnCompleteListener<String> {
                // onComplete fires for both outcomes, and the failure listener also fires for a
                // failed task, so the failure paths use resumeIfActive to resume only once.
                override fun onComplete(task: Task<String?>) {
                    try {
                        if (!task.isSuccessful) {
                            Log.e("getToken :: ", "Unable to get Token")
                            impl.resumeIfActive(null)
                        }

                        // A failed task throws here, which is caught below.
                        val token: CharSequence? = task.result
                        // Only a successful task reaches this point; a null or empty token resumes
                        // with null.
                        if (token.isNullOrEmpty()) {
                            Log.e("getToken :: ", "Received token is empty")
                            impl.resume(null)
                            return
                        }
                        impl.resume(token.toString())
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })?.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Log.e("getToken :: ", e.message.toString())
                    impl.resumeIfActive(null)
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Handles a throw while the listeners are being registered.
            impl.resumeIfActive(null)
        }

    }

    /**
     * Resumes true once deleteToken succeeds and false if it fails. When app or its messaging
     * component is missing, the ?. chain yields null and the elvis resumes false.
     */
    suspend fun clear(): Boolean = suspendCoroutine { impl ->
        app?.get(FirebaseMessaging::class.java)
            ?.deleteToken()?.addOnSuccessListener {
                impl.resume(true)
            }?.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Log.e("clear addOnFailureListener :: ", e.message.toString())
                    impl.resume(false)
                }
            }) ?: impl.resume(false)
    }

    /**
     * Returns the Crashlytics instance after enabling collection, or null when app is unset or has
     * no Crashlytics component.
     */
    fun enableCrashlyticsCollection() =
        app?.get(FirebaseCrashlytics::class.java)?.apply {
            setCrashlyticsCollectionEnabled(true)
        }

    /**
     * The Crashlytics instance of this app, or null when app is unset.
     */
    fun crashlytics(): FirebaseCrashlytics? = app?.get(FirebaseCrashlytics::class.java)

}
