package com.ixrodor.utils

/**
 * Download state of one ebook. getEbookDownloaderState (EbookDownloadConfig.kt) maps the stored
 * status strings QUEUED, LOADING, DOWNLOADING, DOWNLOADED, FAILED and PAUSED; INITIAL stands for no
 * entry. RETRY, SUCCESS and ERROR are reported by the download callbacks.
 */
enum class EbookDownloaderState {
    INITIAL,
    QUEUED,
    LOADING,
    DOWNLOADING,
    DOWNLOADED,
    PAUSED,
    FAILED,
    RETRY,
    SUCCESS,
    ERROR
}
