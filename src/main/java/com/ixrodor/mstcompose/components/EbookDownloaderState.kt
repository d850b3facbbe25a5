/*
 * Download states, saved by name in each ebook's stored JSON entry.
 */
package com.ixrodor.mstcompose.components

enum class EbookDownloaderState {
    INITIAL,
    DOWNLOADING,
    PAUSED,
    QUEUED,
    DOWNLOADED,
    FAILED,
}
