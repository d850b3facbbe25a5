package com.ixrodor.features.dashboard

import com.ixrodor.utils.logMessage

/**
 * Result of the upload limit request: true when nothing was stored.
 */
class UploadLimitCallback(private val activity: DashboardActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) "UPLOAD LIMITS NOT STORED".logMessage()
    }
}
