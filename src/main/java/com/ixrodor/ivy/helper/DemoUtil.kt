/*
 * Keeps one shared download cache and its database provider for the app, and builds each lazily on
 * first request. getCache stores content under the app files directory in a folder named ivy and
 * uses getDatabaseProvider for its index. Later calls return the same SimpleCache. Both need
 * IvyApplication.appContext to be set first, or the non-null assertion throws. The other public
 * fields only hold objects that callers assign.
 */
package com.ixrodor.ivy.helper

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Log
import com.ixrodor.ivy.IvyApplication
import java.io.File

//implementing caching
object DemoUtil {

    var downloadNotificationHelper: DownloadNotificationHelper? = null
    /**
     * Null until IvyDownloadService builds it.
     */
    var downloadManager: DownloadManager? = null
    @Volatile
    private var databaseProvider: StandaloneDatabaseProvider? = null

    @Volatile
    private var downloadCache: SimpleCache? = null
    var dataSourceFactory : ResolvingDataSource.Factory? = null

    fun getCache(): Cache {
        Log.d("IvyDownloadService ", "getCache")
        if (downloadCache == null) {
            val downloadContentDirectory = File(
                IvyApplication.appContext!!.filesDir,
                "ivy"
            )
            // A folder still held by another cache instance is cleared before reuse
            if (SimpleCache.isCacheFolderLocked(downloadContentDirectory)) {
                SimpleCache.delete(downloadContentDirectory, getDatabaseProvider())
            }
                // NoOpCacheEvictor never removes entries, so downloaded content stays until the
                // folder is deleted.
                downloadCache = SimpleCache(
                    downloadContentDirectory,
                    NoOpCacheEvictor(), getDatabaseProvider()
                )
        }
        return downloadCache!!
    }

    fun getDatabaseProvider(): StandaloneDatabaseProvider {
        // A provider is also rebuilt when its database name is null or empty.
        if (databaseProvider == null || databaseProvider?.databaseName.isNullOrEmpty()) {
            databaseProvider = StandaloneDatabaseProvider(IvyApplication.appContext!!)
        }
        return databaseProvider!!
    }
}
