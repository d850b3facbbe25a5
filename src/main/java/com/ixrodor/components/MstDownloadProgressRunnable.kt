package com.ixrodor.components

import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.ivy.utils.isNotNull
import com.ixrodor.nepal.R
import kotlin.math.roundToInt

class MstDownloadProgressRunnable(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as MstDownloadDialog
                val progress = argument as Float?
                if (isNotNull(dialog.Nq())) {
                    // Close once finished or on a negative (failed) progress
                    if (progress == 100.0f || (progress?.roundToInt() ?: 0) < 0) dialog.Ir(false, false)
                    val percent = progress?.roundToInt() ?: 0
                    dialog.binding?.percentText?.text =
                        dialog.Nq().getStringWithArgs(R.string.xPercent, arrayOf(percent))
                    dialog.binding?.progressIndicator?.setProgress(percent)
                }
            }

            else -> {
                val callback = target as (String) -> Unit
                val message = argument as String
                callback.invoke(message)
            }
        }
    }
}
