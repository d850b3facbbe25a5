/*
 * Resumes a paused download: it reports INITIAL to the caller, restarts the download through
 * IvyDownloadUtil, subscribes the view model to progress again, then sets DOWNLOADING.
 */
package com.ixrodor.ivy.components.downloadButton

import com.ixrodor.ivy.helper.IvyDownloadUtil

/**
 * Represents a Action to resume the download
 *
 * @param viewModel View Model
 */
class ResumeAction(
    private val viewModel: IvyDownloadViewModel,
    private val downloadId: String,
    private val videoTitle: String,
    private val onStateChange: ((DownloadState) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // The callback sees INITIAL before the view model moves to DOWNLOADING.
        onStateChange?.invoke(DownloadState.INITIAL)

        IvyDownloadUtil.resumeDownload(downloadId, videoTitle)
        viewModel.subscribeToDownloadProgress(downloadId)

        viewModel.setState(state = DownloadState.DOWNLOADING)
    }
}
