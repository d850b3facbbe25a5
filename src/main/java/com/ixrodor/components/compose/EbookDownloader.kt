package com.ixrodor.components.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.EbookDownloaderState
import com.ixrodor.utils.configureEbookDownload
import com.ixrodor.utils.getEbookDownloaderState
import com.ixrodor.utils.getEbookDownloads
import com.ixrodor.utils.removeEbookFromDownloads
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.delay

/**
 * The download control of one ebook, drawn from its stored download state: a download action, the
 * progress while it downloads, a retry after a failure and, once downloaded, a delete action
 * (only where isEditable; elsewhere a click asks to download it again).
 *
 * onClick gets the message a download ends with ("" when there is none); onEnd gets the
 * downloading flag when a download starts (true) or stops (false); adapter and downloadEach give
 * the delete and the download confirmation (true for yes); onChange runs when there is no network;
 * onLongClick and updateView run once the ebook is removed; onRetry runs when a download stops.
 * An Int (a drawable id) emitted on textSignal, isBulk or the returned signal replaces the icon;
 * any emission re-reads the stored state.
 */
@Composable
fun eBookDownloader(
    context: Context,
    ebook: EbookDetailPojo?,
    isDownloading: Boolean,
    onClick: (String) -> Unit,
    onEnd: (Boolean) -> Unit,
    adapter: (Boolean) -> Signal<Any>,
    downloadEach: (Boolean) -> Signal<Any>,
    onChange: () -> Unit,
    isEditable: Boolean,
    isEnd: Boolean,
    onLongClick: (() -> Unit)?,
    updateView: (() -> Unit)?,
    isBulk: Signal<Any>?,
    dashboardActivity: DashboardActivity?,
    teacherDashboardActivity: TeacherDashboardActivity?,
    onRetry: (() -> Unit)?,
    textSignal: Signal<Any>?
): Signal<Any> {
    val signal = remember { Signal<Any>() }
    var refresh by remember { mutableStateOf(0) }
    var icon by remember { mutableStateOf<Int?>(null) }
    DisposableEffect(signal, isBulk, textSignal) {
        val slot: (Any) -> Unit = {
            if (it is Int) icon = it
            refresh++
        }
        val signals = listOfNotNull(signal, isBulk, textSignal)
        signals.forEach { it.subscribe(slot) }
        onDispose { signals.forEach { it.removeSlot(slot) } }
    }
    val state = remember(refresh, isDownloading, ebook?.bookId) { getEbookDownloaderState(ebook?.bookId) }
    val downloading = isDownloading || state == EbookDownloaderState.QUEUED ||
        state == EbookDownloaderState.LOADING || state == EbookDownloaderState.DOWNLOADING
    // The download runs in a service; while it runs the stored state is read again every second.
    // It has stopped once it is DOWNLOADED or FAILED, or back to no entry (a failed download's
    // entry is removed) after it was seen running.
    LaunchedEffect(downloading, ebook?.bookId) {
        var started = false
        while (downloading) {
            delay(1000)
            val now = getEbookDownloaderState(ebook?.bookId)
            if (now != EbookDownloaderState.INITIAL) started = true
            if (now == EbookDownloaderState.DOWNLOADED || now == EbookDownloaderState.FAILED ||
                started && now == EbookDownloaderState.INITIAL
            ) {
                onEnd(false)
                onClick("")
                onRetry?.invoke()
                refresh++
                break
            }
            refresh++
        }
    }
    if (downloading) {
        val percentage = getEbookDownloads()?.find { it.ebookId == ebook?.bookId }?.currentDownloadPercentage ?: 0
        val modifier = Modifier.size(24.dp)
        val color = colorResource(R.color.primary)
        if (percentage > 0) CircularProgressIndicator(percentage / 100f, modifier, color, 2.dp)
        else CircularProgressIndicator(modifier, color, 2.dp)
        return signal
    }
    val isDone = isEnd || state == EbookDownloaderState.DOWNLOADED
    val drawable = icon ?: when {
        isDone -> R.drawable.ic_trash
        state == EbookDownloaderState.FAILED || state == EbookDownloaderState.RETRY -> R.drawable.ic_retry
        else -> R.drawable.ic_download
    }
    IconButton(onClick = {
        icon = null
        if (isDone && isEditable) {
            adapter(true).subscribe {
                if (it == true) removeEbookFromDownloads(
                    context, ebook?.bookId, ebook?.aPolloSubjectId,
                    onSuccess = {
                        updateView?.invoke()
                        onLongClick?.invoke()
                    },
                    onError = { onClick(it.orEmpty()) },
                    onNetworkError = onChange,
                    shouldFireAndForget = true
                )
            }
        } else configureEbookDownload(
            context, ebook, dashboardActivity, teacherDashboardActivity,
            onStart = { onEnd(true) },
            onError = { onClick(it.orEmpty()) },
            onCancel = onChange,
            onRetry = { refresh++ },
            createRetrySignal = { adapter(true).asBoolean() },
            createConfirmSignal = { downloadEach(isEnd).asBoolean() },
            onDelete = { onLongClick?.invoke() }
        )
    }) {
        Image(painterResource(drawable), contentDescription = null, modifier = Modifier.size(24.dp))
    }
    return signal
}

/** The confirmation as configureEbookDownload reads it: true for yes, false for anything else. */
private fun Signal<Any>.asBoolean(): Signal<Boolean> {
    val result = Signal<Boolean>()
    subscribe { result.emit(it == true) }
    return result
}
