/*
 * Wraps a fixed set of arguments for the IvyDownloadButton composable in an object that is itself
 * a parameterless composable function. Each constructor value is stored unchanged and passed
 * through by name on every invoke. This lets a caller hand the button around as a plain
 * @Composable () -> Unit, for example as slot content. Apart from the captured arguments, no state
 * is kept, and each recomposition reruns IvyDownloadButton with the same values.
 */
package com.ixrodor.ivy.components.downloadButton

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * Invokes the IvyDownloadButton Composable with the given arguments
 *
 * @param viewModel View Model
 */
class IvyDownloadButtonContent(
    private val context: Context?,
    private val viewModel: IvyDownloadViewModel,
    private val downloadId: String,
    private val videoTitle: String,
    private val size: Float,
    private val showLabel: Boolean,
    private val enabled: Boolean,
    private val label: String,
    private val onClick: ((Throwable?) -> Unit)?,
    private val onStateChange: (suspend (DownloadState) -> String?)?,
    private val onRetry: ((String) -> Unit)?,
    private val onProgress: ((Float) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
    private val onCancel: (() -> Unit)?,
    private val onComplete: (() -> Unit)?,
    private val onDismiss: ((Boolean) -> Unit)?
) : @Composable () -> Unit {
    /**
     * The annotation is needed on the override so that invoke may call another composable.
     */
    @Composable
    override fun invoke() {
        IvyDownloadButton(
            context = context,
            viewModel = viewModel,
            downloadId = downloadId,
            videoTitle = videoTitle,
            size = size,
            showLabel = showLabel,
            enabled = enabled,
            label = label,
            onClick = onClick,
            onStateChange = onStateChange,
            onRetry = onRetry,
            onProgress = onProgress,
            onError = onError,
            onCancel = onCancel,
            onComplete = onComplete,
            onDismiss = onDismiss
        )
    }
}
