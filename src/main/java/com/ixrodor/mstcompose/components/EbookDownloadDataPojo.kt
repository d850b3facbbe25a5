/*
 * Pairs an ebook id with its stored download state; either may be null.
 */
package com.ixrodor.mstcompose.components

import androidx.annotation.Keep

@Keep
data class EbookDownloadDataPojo(
    var ebookId: String?,
    var downloadStatus: EbookDownloaderState?
)
