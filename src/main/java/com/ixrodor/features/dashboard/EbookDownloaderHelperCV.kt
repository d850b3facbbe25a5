package com.ixrodor.features.dashboard

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixrodor.components.EbookWebViewComponent

/**
 * Hosted by the dashboard's cvEbookDownloaderHelper: an unseen ebook web view, as the teacher
 * dashboard holds in its layout. onReady gets the poster that hands a script to the page and runs
 * its callback once the page has run it (the web view caching call).
 */
@Composable
fun EbookDownloaderHelperCV(onReady: ((Pair<String, () -> Unit>) -> Unit) -> Unit) {
    AndroidView(modifier = Modifier.size(0.dp), factory = { context ->
        EbookWebViewComponent(context).apply {
            applySettings()
            onReady { (script, onPosted) -> postMessage(script, onPosted) }
        }
    })
}
