/*
 * Requests an offline embed token for a video, then either shows UI feedback or passes the result
 * to the caller's callback. The work runs in an IO coroutine, and each UI step is posted to a new
 * Main coroutine. The active download count decides whether the request runs at all. After that,
 * the Result type and the isSuccess and isSuspicious flags pick the branch. Depending on the
 * branch, the caller may get null, a token, null followed by a token, or no callback at all.
 */
package com.ixrodor.components.ivyMathJax

import android.util.Log
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixrodor.api.Result
import com.ixrodor.components.baseLayout.BaseActivity
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.ivy.IvyPlayerModel
import com.ixrodor.features.dashboard.subject.ivy.helper.IvyVideoEmbedPojo
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.nepal.R
import com.ixrodor.utils.DeviceUtil
import com.ixrodor.utils.EbookOfflineSyncSnackBar
import com.ixrodor.utils.UserInterfaceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SuspiciousUtil {
    fun handleSuspiciousCase(
        token: String,
        activity: BaseActivity,
        layout: CoordinatorLayout?,
        callback: (embedToken: String?) -> Unit
    ) {
        // The Job is not kept, so this function returns before any result arrives and the request
        // cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("TAG", "handleDeprecatedIvy: ${IvyDownloadUtil.getCurrentDownloads().size}")
            // At three or more active downloads the request is skipped: only a toast is shown and the
            // callback is never invoked.
            if (IvyDownloadUtil.getCurrentDownloads().size >= 3) {
                CoroutineScope(Dispatchers.Main).launch {
                    Toast.makeText(
                        activity,
                        getStringForLocale(activity, R.string.theDownloadIsCurrentlyInProgress, null),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                return@launch
            }
            when (val response = IvyPlayerModel().getEmbedOfflineUrl(
                token, null, null,
                DeviceUtil.getAndroidId(activity),
                DeviceUtil.getDeviceName(activity)
            )) {
                is Result.Success<*> -> {
                    // Null data or a null isSuccess counts as a failure: the snackbar is shown and
                    // callback is not invoked.
                    val isSuccess = (response.data as IvyVideoEmbedPojo?)?.isSuccess ?: false
                    if (!isSuccess) {
                        CoroutineScope(Dispatchers.Main).launch {
                            EbookOfflineSyncSnackBar.showSyncResult(
                                layout,
                                getStringForLocale(
                                    layout?.context,
                                    R.string.youCannotDownloadVideosRightNow,
                                    null
                                ),
                                true
                            )
                        }
                    } else if ((response.data as IvyVideoEmbedPojo).isSuspicious == true) {
                        CoroutineScope(Dispatchers.Main).launch {
                            activity.showSuspiciousActivityWarning {
                                // The token reaches callback only if showSuspiciousActivityWarning
                                // runs this block, and then on the main thread.
                                callback((response.data as IvyVideoEmbedPojo).embedToken.orEmpty())
                            }
                        }
                        // This runs at once on the IO thread, so in this branch the caller first
                        // receives null and may receive the token later.
                        callback.invoke(null)
                    } else {
                        // Callback runs on the IO thread, and a null embedToken arrives as an
                        // empty string.
                        callback(
                            (response.data as IvyVideoEmbedPojo).embedToken.orEmpty()
                        )
                    }
                }
                is Result.Error -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The error message is shown, but callback is never invoked on this
                        // branch.
                        UserInterfaceUtil.showErrorDialog(activity, response.error.message)
                    }
                }
                else -> {
                    // Any other Result subtype passes null to callback.
                    callback.invoke(null)
                }
            }
        }
    }
}
