/*
 * Runs one ping per turn: unless the manager has disabled pinging, it enqueues a timed request,
 * passes each result, null included, to the manager's callback and reposts itself 2000 ms later on
 * the main handler.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import okhttp3.Request

class DeviceStatsManagerPingRunnable constructor(
    private val manager: DeviceStatsManager
) : Runnable {
    override fun run() {
        if (!manager.pingEnabled) {
            return
        }

        val updateCallback: (Pair<String, Int>?) -> Unit = { wifiState ->
            manager.pingCallback?.invoke(wifiState)
            manager.mainHandler.postDelayed(this, 2000) // Schedule the next ping
        }

        val request = Request.Builder()
            .url("https://ping.example")
            .build()

        val startTime = System.currentTimeMillis()
        manager.okHttpClient.newCall(request).enqueue(
            DeviceStatsManagerMeasurePing(startTime, updateCallback)
        )
    }
}
