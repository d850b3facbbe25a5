/*
 * Runs ExoPlayer downloads as a foreground service, building one DownloadManager on first use and
 * keeping it in DemoUtil for every later call. The manager uses DemoUtil's database provider and
 * cache, and an HTTP source wrapped in a resolver that passes each request through unchanged. The
 * ongoing notification text comes from the values in DownloadResult.results, so downloads started
 * with that map empty show no title.
 */
package com.ixrodor.ivy.helper

import android.app.Notification
import android.content.Context
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.Util
import com.ixrodor.ivy.IvyApplication
import com.ixrodor.nepal.R
import java.util.concurrent.Executor

/**
 * Uses foreground notification id 1 and the library's default notification update interval.
 */
class IvyDownloadService : DownloadService(1, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL) {

    public override fun getDownloadManager(): DownloadManager {
        if (DemoUtil.downloadManager == null) {
            com.google.android.exoplayer2.util.Log.d("IvyDownloadService", "Download manager null")
            // Runs each task right away on the thread that submits it instead of handing it to a
            // pool.
            val scheduler = Executor { runnable -> runnable.run() }
            // IvyApplication.appContext must be set before the service first asks for its manager,
            // or this throws a NullPointerException.
            val context: Context = IvyApplication.appContext!!
            val databaseProvider = DemoUtil.getDatabaseProvider()
            val cache = DemoUtil.getCache()
            if (DemoUtil.dataSourceFactory == null) {
                DemoUtil.dataSourceFactory = ResolvingDataSource.Factory(
                    DefaultHttpDataSource.Factory(),
                    ResolvingDataSource.Resolver { dataSpec -> dataSpec }
                )
            }
            DemoUtil.downloadManager = DownloadManager(context, databaseProvider, cache, DemoUtil.dataSourceFactory!!, scheduler)
            DemoUtil.downloadManager!!.setRequirements(Requirements(16))
            // At most three downloads run at once; the others stay queued.
            DemoUtil.downloadManager!!.setMaxParallelDownloads(3)
        }
        return DemoUtil.downloadManager!!
    }

    override fun getScheduler(): PlatformScheduler? {
        // PlatformScheduler depends on JobScheduler, which needs API 21, so older devices get no
        // scheduler.
        return if (Util.SDK_INT >= 21) PlatformScheduler(this, 1) else null
    }

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        var result: String = ""
        var notificationString: String = ""
        val stringList: MutableList<String> = ArrayList()
        // LinkedHashMap keeps insertion order, so titles "A" and "B" build result "A,B," and a
        // stringList of [A, B].
        for (entry: Map.Entry<String, String> in DownloadResult.results.entries.iterator()) {
            result += entry.value.toString() + ","
            stringList.add(entry.value)
        }

        if(stringList.isNotEmpty())
        notificationString = stringList.first()

        val context: Context = IvyApplication.appContext!!
        if (DemoUtil.downloadNotificationHelper == null) {
            DemoUtil.downloadNotificationHelper = DownloadNotificationHelper(context, "MST Ivy")
        }
        // Show every pending title, without the trailing comma
        if (result.length > 1) {
            // "A,B," becomes "A,B". A single empty title leaves result as ",", so the first-title
            // fallback, "", is used instead.
            notificationString = result.substring(0, result.length - 1)
        }
        return DemoUtil.downloadNotificationHelper!!.buildProgressNotification(
            this, R.drawable.ic_download, null, getString(R.string.downloadingX, notificationString), downloads, notMetRequirements
        )
    }
}
