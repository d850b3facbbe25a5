package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment

/**
 * Opens a PDF or DOCX the Turnitin EULA page links to in the device's viewer for it.
 */
internal class DocumentOpener(
    private val fragment: Fragment,
    private val request: WebResourceRequest?
) : Runnable {
    override fun run() {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open this document.
        }
    }
}
