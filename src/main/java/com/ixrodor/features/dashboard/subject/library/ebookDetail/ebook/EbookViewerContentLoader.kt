/*
 * When invoked, it checks a version string read from the web against the stored ebook sync
 * version. A changed version goes to the dashboard activity, the teacher dashboard activity or
 * both. It then injects a script into the ebook web view that routes page messages to native
 * bridge methods, and finally reports false through the callback. All steps are started in that
 * order from one coroutine on the main dispatcher.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import android.content.Context
import com.ixrodor.components.EbookWebViewComponent
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.WebTextReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements a no-argument function so it can be handed over as a plain action; either or both
 * activity references may be null.
 */
internal class EbookViewerContentLoader(
    private val context: Context,
    private val webView: EbookWebViewComponent,
    private val callback: (Boolean) -> Unit,
    private val dashboardActivity: DashboardActivity?,
    private val teacherDashboardActivity: TeacherDashboardActivity?,
) : () -> Unit {
    override fun invoke() {
        // The main dispatcher keeps the web view calls on the UI thread, which Android requires
        // for WebView methods.
        CoroutineScope(Dispatchers.Main).launch {
            // Both sides are trimmed before comparing, so a stored "5" and a fetched "5\n" count
            // as equal and trigger no notification.
            WebTextReader.readFileFromWebDefault(context) { webSyncVersion ->
                // Only notify when the fetched content differs from the stored sync version
                if (PreferenceUtil.getString(
                        context,
                        "EBOOK_SYNC_VERSION"
                    ).trim() != webSyncVersion.trim()
                ) {
                    // Each non-null activity gets the new version paired with a no-op action; if
                    // both activities are null, nothing is notified.
                    dashboardActivity?.ebookCallback?.invoke(
                        Pair(
                            webSyncVersion,
                            EbookViewerEmptyActionDashboard
                        )
                    )
                    teacherDashboardActivity?.ebookCallback?.invoke(
                        Pair(
                            webSyncVersion,
                            EbookViewerEmptyActionTeacher
                        )
                    )
                }
            }
            // Hides the scribble help button and forwards page messages to the Android bridge
            webView.evaluateJavascript(
                "(function() {" +
                        "var button = document.querySelector('.button.button--white-primary.button--rounded.button--xsm._scribble-help-button_ukmry_65');" +
                        "if(button){button.style.visibility = 'hidden';}" +
                        "window.addEventListener('message', function(event) {" +
                        "console.log('Test123 -> EVENT', JSON.stringify(event.data));" +
                        "if(event.data == `closeTab`){window.Android.navigateBack();}" +
                        "if(event?.data?.type?.includes(`@EBOOK/ASSIGNMENT/BACK`)){window.Android.navigateBack();}" +
                        "if(event?.data?.type?.includes(`@EBOOK/FULLSCREEN`)){window.Android.doOpenfullScreen();}" +
                        "if(event?.data?.type?.includes(`@EBOOK/ASSIGNMENT/SHOWTEACHERREMARKS`)){window.Android.onRemarksClicked(JSON.stringify(event.data.message))}" +
                        "if(event?.data?.type?.includes(`@EBOOK/ASSIGNMENT/POSTSCRIBBLE`)){window.Android.onScribbleSaved()}" +
                        "if(event?.data?.type?.includes(`@EBOOK/ASSIGNMENT/SUBMITOFFLINE`)){window.Android.onOfflineSubmission()}" +
                        "if(event?.data?.type?.includes(`@EBOOK/ASSIGNMENT/ADDTEACHERREMARKS`)){window.Android.onAddRemarksClicked(JSON.stringify(event.data.message))}" +
                        "if(event?.data?.type?.includes(`@EBOOK/ASSIGNMENT/SUBMITSTUDENTASSIGNMENT`)){window.Android.onSubmitAssignment()}" +
                        "if(event?.data?.type?.includes(`@EBOOK/ASSIGNMENT/SHOWSTUDENTREMARKS`)){window.Android.onRemarksClicked(JSON.stringify(event.data.message))}" +
                        "if(event?.data?.type?.includes(`@EBOOK/REFRESHTOKEN`)){window.Android.updateRefreshToken(JSON.stringify(event.data.message));}" +
                        "if(event?.data?.type?.includes(`CHAPTERRESOURCE`) && !event.data.type.includes(`@EBOOK/CHAPTERRESOURCEBYID`)){window.Android.chapterResource(JSON.stringify(event.data.message))}" +
                        "if(event?.data?.type?.includes(`@EBOOK/CHAPTERRESOURCEBYID`)){window.Android.chapterResourceById(JSON.stringify(event.data.message))}" +
                        "if(event?.data?.type?.includes(`@EBOOK/EXITFULLSCREEN`)){window.Android.doClosefullScreen()}" +
                        "  });" +
                        "})()",
                null
            )
            // Sent after the script is submitted; the null second argument above means the
            // script's result is not received.
            callback(false)
        }
    }
}
