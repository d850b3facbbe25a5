/*
 * Sends log lines to Crashlytics through MstApplication.messaging, masking any email in the
 * message first.
 */
package com.ixrodor.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixrodor.MstApplication
import com.ixrodor.ivy.utils.hasValue

object MstLogger {
    fun getCrashlytics(): FirebaseCrashlytics? {
        // Returns null both when messaging is null and when enabling collection throws, so log
        // then writes nothing.
        return try {
            MstApplication.messaging?.enableCrashlyticsCollection()
        } catch (e: Exception) {
            e.message.logError("MstLogger")
            null
        }
    }

    fun log(prefix: String?, message: String?) {
        getCrashlytics()?.log(
            if (prefix.hasValue()) "$prefix-${message.maskEmail()}" else message.maskEmail()
        )
    }
}
