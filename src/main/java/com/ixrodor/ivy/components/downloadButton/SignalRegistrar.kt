package com.ixrodor.ivy.components.downloadButton

import com.google.android.exoplayer2.offline.DownloadService
import com.ixrodor.ivy.IvyApplication
import com.ixrodor.ivy.helper.DownloadResult
import com.ixrodor.ivy.helper.IvyDownloadService
import com.ixrodor.ivy.signal.Signal

/**
 * Represents the function to register Signal
 *
 * @param onSignalReady Callback that is called with the newly created signal
 * @param viewModel View Model
 * @param onCancel Callback function that is called when the signal is fired without pause and no retry is possible
 */
class SignalRegistrar(
    private val onSignalReady: (Signal<Boolean>) -> Unit,
    private val onStateChange: ((DownloadState) -> Unit)?,
    private val viewModel: IvyDownloadViewModel,
    private val downloadId: String,
    private val canRetry: Boolean,
    private val onRetry: ((String) -> Unit),
    private val onCancel: (() -> Unit)?
) : () -> Unit {
    /**
     * Each call creates a fresh signal and hands it to onSignalReady before the listener is
     * attached.
     */
    override fun invoke() {
        // Create a new signal and register it
        val signal = Signal<Boolean>()
        onSignalReady(signal)
        // Register a listener to the signal
        signal.subscribe {
            // True means pause and false means cancel. The pause branch needs
            // IvyApplication.appContext to be set, or the !! below throws.
            if (it) {
                // Handle the case when Pause signal is fired (e.g. pause the download)
                onStateChange?.invoke(DownloadState.PAUSED)

                (DownloadResult.results as MutableMap<String, *>).remove(downloadId)
                // A non-zero stop reason stops the download in the download service
                DownloadService.sendSetStopReason(
                    IvyApplication.appContext!!,
                    IvyDownloadService::class.java,
                    downloadId,
                    1,
                    false
                )
                // The progress job is cancelled before PAUSED is set on the view model.
                viewModel.progressJob.cancel()

                viewModel.setState(state = DownloadState.PAUSED)
            } else {
                // Handle the case when Cancel signal is fired
                if (canRetry) {
                    // On retry, the download is marked as not deleted and its id goes to onRetry.
                    // Without retry only onCancel runs, so a null onCancel makes cancel do
                    // nothing.
                    onStateChange?.invoke(DownloadState.INITIAL)
                    viewModel.setDeleted(id = downloadId, boolean = false)
                    onRetry.invoke(downloadId)
                } else {
                    onCancel?.invoke()
                }
            }
        }
    }
}
