package com.ixrodor.utils

import android.content.Context
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity

/**
 * [EbookOverallDownloadHelper.Companion.cacheWebViewForOffline] for the download start that also
 * hears when the ebook web files could not be read: onFailure gets the error message.
 */
fun EbookOverallDownloadHelper.Companion.cacheWebViewForOffline(
    context: Context,
    activity: DashboardActivity?,
    teacherActivity: TeacherDashboardActivity?,
    onCacheReady: () -> Unit,
    onFailure: (String?) -> Unit
) = WebTextReader.readFileFromWeb(
    context,
    CacheWebViewForOfflineListener(activity, teacherActivity, onCacheReady),
    onError = { onFailure(it) }
)
