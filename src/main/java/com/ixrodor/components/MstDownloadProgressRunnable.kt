/*
 * Runs work that either updates an MstDownloadDialog's progress (kind 0) or hands a message to a
 * String callback (any other kind); target and argument are cast unchecked to the types each kind
 * expects.
 */
package com.ixrodor.components

import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.utils.isNotNull
import com.ixrodor.nepal.R
import kotlin.math.roundToInt

class MstDownloadProgressRunnable(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as MstDownloadDialog
                val progress = argument as Float?
                if (isNotNull(dialog.context)) {
                    // Close once finished or on a negative (failed) progress
                    if (progress == 100.0f || (progress?.roundToInt() ?: 0) < 0) dialog.dismiss()
                    // A null progress shows 0%, and rounding turns 42.6 into 43; the text and bar
                    // still update after dismiss.
                    val percent = progress?.roundToInt() ?: 0
                    dialog.binding?.tvDownloadProgress?.text =
                        getStringWithArgs(dialog.requireContext(), R.string.xPercent, percent)
                    dialog.binding?.linearProgress?.setProgress(percent)
                }
            }

            else -> {
                // A null argument or a target of another type throws here.
                val callback = target as (String) -> Unit
                val message = argument as String
                callback.invoke(message)
            }
        }
    }
}
