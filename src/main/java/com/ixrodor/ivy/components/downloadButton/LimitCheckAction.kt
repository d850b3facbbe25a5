package com.ixrodor.ivy.components.downloadButton

import com.google.android.exoplayer2.offline.Download
import com.ixrodor.ivy.helper.IvyDownloadUtil

/**
 * Represents the function to confirm a limit
 *
 * @param viewModel View Model
 * @param onLimitReached Callback that is called when the limit is reached
 * @param onCancel Callback function that is called when the limit is reached and no retry is possible
 */
class LimitCheckAction(
    private val onStateChange: ((DownloadState) -> Unit)?,
    private val canRetry: Boolean,
    private val viewModel: IvyDownloadViewModel,
    private val downloadId: String,
    private val onRetry: (String) -> Unit,
    private val onLimitReached: (Boolean) -> Unit,
    private val onCancel: (() -> Unit)?,
    private val videoTitle: String
) : () -> Unit {
    override fun invoke() {
        // DOWNLOADING is reported before the limit check, even when the download is then refused.
        onStateChange?.invoke(DownloadState.DOWNLOADING)

        var downloadingCount = 0
        // Only downloads in STATE_DOWNLOADING are counted; map is used only for its side effect.
        IvyDownloadUtil.getInstance().downloadManager.currentDownloads.map { download ->
            if (download.state == Download.STATE_DOWNLOADING) {
                downloadingCount++
            }
        }

        // Three running downloads reach the limit
        if (downloadingCount >= 3) {
            // At the limit, a retryable download is reset, handed to onRetry, and then
            // onLimitReached(true) is called. Otherwise only onCancel runs, if set.
            if (canRetry) {
                viewModel.setDeleted(id = downloadId, boolean = false)
                onRetry(downloadId)
                onLimitReached(true)
            } else {
                onCancel?.invoke()
            }
        } else {
            viewModel.startDownload(Id = downloadId, name = videoTitle)
        }
    }
}
