package com.ixrodor.features.dashboard

import androidx.compose.runtime.Composable

/**
 * Hosted by the dashboard's cvEbookDownloaderHelper; reports the ebook download state through
 * onDownloadStateChanged. It draws nothing itself.
 */
@Composable
fun EbookDownloaderHelperCV(onDownloadStateChanged: (Boolean?) -> Unit) {
}
