/*
 * Immutable snapshot of one download button's state; each change is a copy published through the
 * view model's StateFlow.
 */
package com.ixrodor.ivy.components.downloadButton

import androidx.annotation.Keep

@Keep
data class IvyDownloadButtonUIState(
    val state: DownloadState? = null,
    val progress: Float = 0.0f,
    val isDownloadComplete: Boolean = false,
    val showDeleteConfirmationDialog: Boolean = false,
    val isDeleted: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false
)
