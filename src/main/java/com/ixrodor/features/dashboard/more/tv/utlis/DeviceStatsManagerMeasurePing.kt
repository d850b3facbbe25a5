/*
 * Times one HTTP call from a given start time and reports a latency label with a colour resource,
 * or null when the call fails or the response is unsuccessful.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DeviceStatsManagerMeasurePing constructor(
    private val startTime: Long,
    private val callback: (Pair<String, Int>?) -> Unit,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback.invoke(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val endTime = System.currentTimeMillis()
        response.close()
        if (response.isSuccessful) {
            val latency = endTime - startTime
            // Example: 120 ms is not under 100 but under 150, so the label "120 ms" gets the
            // orange colour; 150 or more gets the red one.
            val wifiState = when {
                latency < 100 -> Pair(
                    "$latency ms",
                    com.ixrodor.R.color.md_green_500
                )

                latency < 150 -> Pair(
                    "$latency ms",
                    com.ixrodor.R.color.md_orange_500
                )
                else -> Pair("$latency ms", com.ixrodor.R.color.textRed100)
            }

            callback.invoke(wifiState)
        } else callback.invoke(null)
    }
}
