package com.ixrodor.ivy.components.downloadButton

/**
 * Represents a Action to pause and restart the download
 *
 * @param viewModel View Model
 */
class PauseAndRestartAction(
    private val viewModel: IvyDownloadViewModel,
    private val downloadId: String,
    private val videoTitle: String,
    private val onStateChange: ((DownloadState) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Listeners hear PAUSED before the view model restarts the download under the same id and
        // title.
        onStateChange?.invoke(DownloadState.PAUSED)
        viewModel.startDownload(Id = downloadId, name = videoTitle)
    }
}
