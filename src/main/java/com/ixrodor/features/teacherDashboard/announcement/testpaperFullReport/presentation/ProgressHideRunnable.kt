/*
 * Hides the progress indicator and makes the web view visible when run, for example when posted to
 * a handler after loading.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import android.view.View
import androidx.compose.runtime.MutableState
import com.ixrodor.ivy.components.IvyWebView

class ProgressHideRunnable(
    private val showProgress: MutableState<Boolean>,
    private val webView: IvyWebView
) : Runnable {
    override fun run() {
        showProgress.value = false
        webView.visibility = View.VISIBLE
    }
}
