/*
 * Turns progress reports into updates of an IvyAssetDownloadDialog, posting all view work to the
 * main thread. A valid report is taken as the count of assets finished so far and shown as a
 * percentage of assetCount. An invalid one removes the current asset's download and shows a
 * failure toast.
 */
package com.ixrodor.components.ivyMathJax

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.utils.isValidProgress
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IvyAssetDownloadProgressCallback(val dialog: IvyAssetDownloadDialog): (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        if(isValidProgress(progress)) {
            dialog.assetIndex = progress!!

            CoroutineScope(Dispatchers.Main).launch {
                val downloaded = progress
                // For example, 3 of 4 assets gives 3.0 / 4 * 100 = 75; dividing as a double keeps
                // this from truncating to 0.
                val downloadedPerc = ((downloaded.toDouble() / dialog.assetCount) * 100).toInt()
                dialog.binding?.progressIndicator?.progress = downloadedPerc
                dialog.binding?.progressText?.text = dialog.requireContext().getStringWithArgs(R.string.xPercent, downloadedPerc)
                if((downloadedPerc >= 100) && !dialog.finished) {
                    dialog.finished = true
                    UserInterfaceUtil.showToast(dialog.requireContext(), dialog.requireContext().getStringForLocale(R.string.downloadCompleted), false)
                    dialog.dismiss()
                }
            }

        } else {
            IvyDownloadUtil.removeDownload(dialog.assetId, true)
            CoroutineScope(Dispatchers.Main).launch {
                UserInterfaceUtil.showToast(dialog.requireContext(), dialog.requireContext().getStringWithArgs(R.string.downloadAssetForXFailed, dialog.assetName ?: "VIDEO"), false)
                // Dismiss after a failure only if it hit the last asset: assetIndex 3 with
                // assetCount 4 gives 4 >= 4.
                if((dialog.assetIndex + 1) >= dialog.assetCount && !dialog.finished) {
                    dialog.finished = true
                    dialog.dismiss()
                }

            }
        }
    }
}
