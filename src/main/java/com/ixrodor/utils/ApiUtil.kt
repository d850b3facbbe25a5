package com.ixrodor.utils

import android.os.Build
import java.util.HashMap

/**
 * This class contains common network utils, like headers.
 */

object ApiUtil {

    /**
     * Build the headers (a hash map) for various API calls
     * @return HashMap<String, String>
     */
    fun buildHeaders(
        token: String? = null,
        version: String? = null,
        buildNumber: String? = null,
        deviceId: String? = null,
        acceptLanguage: String? = null,
        // The names the Ivy and chat modules call it with: primary/deviceToken is the device
        // token, secondary the app version, tertiary the build number. channelId and userName
        // have no header here and are not sent.
        primary: String? = null,
        secondary: String? = null,
        tertiary: String? = null,
        deviceToken: String? = null,
        channelId: String? = null,
        userName: String? = null
    ): HashMap<String, String> {
        // Every header key is always present. Missing values are sent as empty strings, and
        // Accept-Language falls back to "en".
        val headers = HashMap<String, String>()
        headers["x-device"] = "mobile"
        headers["x-device-type"] = "ANDROID"
        headers["x-device-token"] = token ?: deviceToken ?: primary ?: ""
        headers["x-device-manufacturer"] = Build.MANUFACTURER ?: ""
        headers["x-device-model"] = Build.MODEL ?: ""
        headers["x-os-version"] = Build.VERSION.RELEASE ?: ""
        // Sent as a decimal string, e.g. API level 33 becomes "33".
        headers["x-android-api-version"] = Build.VERSION.SDK_INT.toString()
        headers["x-app-version"] =
            version ?: secondary ?: ""
        headers["x-app-version-code"] = buildNumber ?: tertiary ?: ""
        headers["x-device-id"] = deviceId ?: ""
        headers["Accept-Language"] = acceptLanguage ?: "en"
        return headers
    }

}
