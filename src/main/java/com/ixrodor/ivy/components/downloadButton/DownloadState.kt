package com.ixrodor.ivy.components.downloadButton

/**
 * States of the Ivy download button. IvyDownloadButtonStateContent picks its drawing by ordinal,
 * so the order is: idle download icon, downloading (pause icon), completed, paused, failed
 * (retry), queued.
 */
enum class DownloadState {
    INITIAL,
    DOWNLOADING,
    COMPLETED,
    PAUSED,
    FAILED,
    QUEUED
}
