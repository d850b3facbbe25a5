/*
 * An Android service that only logs its start and holds no socket. It cannot be bound, because
 * onBind returns null.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket

import android.app.Service
import android.content.Intent
import android.os.IBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

class TvSocketService : Service() {

    /**
     * Uses a SupervisorJob, so one failed child coroutine does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        scope.launch {
            Timber.i(this@TvSocketService::class.java.simpleName)
            Timber.d("TV SOCKET SERVICE START")
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY makes the system recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object

}
