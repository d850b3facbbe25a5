package com.ixrodor.features.dashboard.more.testpaper.viewTestpaper

import android.webkit.WebResourceRequest
import com.ixrodor.utils.DownloadUtil

// Posted by ViewTestpaperFragment's WebViewClient for a .pdf/.docx GET: hands the file to
// DownloadUtil (from the stray com/google/android/exoplayer2/audio/b_2.kt).
fun downloadTestpaperFile(viewTestpaperFragment: ViewTestpaperFragment, webResourceRequest: WebResourceRequest) {
    val activity = viewTestpaperFragment.activity
    val url = webResourceRequest.url.toString()
    val fileUrl = webResourceRequest.url.toString()
    // The file name is the text after the last "/", or the whole URL when there is
    // none. For example, ".../papers/set1.pdf" gives "set1.pdf".
    DownloadUtil.downloadFile(activity, url, fileUrl.substringAfterLast("/", fileUrl))
}
