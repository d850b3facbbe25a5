/*
 * Acts as a URL callback: for each URL it receives, it pairs the URL with a one-shot cache
 * callback and passes the pair to the ebookCallback of either the student dashboard or the teacher
 * dashboard.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity

internal class CacheWebViewForOfflineListener(
    private val dashboardActivity: DashboardActivity?,
    private val teacherActivity: TeacherDashboardActivity?,
    private val onCacheReady: () -> Unit
): (String) -> Unit {

    override fun invoke(url: String) {
        // Runs onCacheReady only the first time the web view reports it is cached
        val cacheCallback: () -> Unit = {
            if (!EbookOverallDownloadHelper.webViewCached) {
                onCacheReady()
            }
            EbookOverallDownloadHelper.webViewCached = true
        }
        // The teacher activity is used only when isDashboardActive is false, and nothing happens
        // if the chosen activity or its ebookCallback is null.
        if (isDashboardActive(dashboardActivity)) {
            dashboardActivity?.ebookCallback?.invoke(url to cacheCallback)
        } else {
            teacherActivity?.ebookCallback?.invoke(url to cacheCallback)
        }
    }
}
