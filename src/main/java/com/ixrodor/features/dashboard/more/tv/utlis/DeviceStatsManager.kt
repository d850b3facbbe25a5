package com.ixrodor.features.dashboard.more.tv.utlis

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient

class DeviceStatsManager {
    internal val okHttpClient = OkHttpClient()
    var pingCallback: ((Pair<String, Int>?) -> Unit)? = null
    /**
     * Read at the start of every run. Setting it false ends the loop after the request in flight.
     */
    internal var pingEnabled = false
    /**
     * Reschedules post to the main looper, whatever thread the HTTP callback ran on.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    val pingRunnable = DeviceStatsManagerPingRunnable(this)

    /** Starts the ping loop on the main looper; each result goes to [callback] until [stopListening]. */
    fun startListening(callback: (Pair<String, Int>?) -> Unit) {
        pingCallback = callback
        pingEnabled = true
        mainHandler.post(pingRunnable)
    }

    /** Ends the ping loop and drops any ping still queued. */
    fun stopListening() {
        pingEnabled = false
        mainHandler.removeCallbacks(pingRunnable)
    }
}
