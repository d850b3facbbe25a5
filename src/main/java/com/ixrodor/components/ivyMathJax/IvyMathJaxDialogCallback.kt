/*
 * Applies download state updates to an IvyMathJaxDialog by dismissing it, changing its status
 * label or advancing its progress bar.
 */
package com.ixrodor.components.ivyMathJax

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R

class IvyMathJaxDialogCallback(private val dialog: IvyMathJaxDialog) : ((Pair<IvyMathJaxButton.IvyMathJaxButtonState, Number>) -> Unit) {
    override fun invoke(pair: Pair<IvyMathJaxButton.IvyMathJaxButtonState, Number>) {
        val value = pair.second
        // Branches on the state's position within IvyMathJaxButtonState
        when(pair.first.ordinal) {
            // Ordinals 1 and 3 both close the dialog, so reordering IvyMathJaxButtonState changes
            // what happens here.
            1 -> dialog.dismiss()

            3 -> dialog.dismiss()

            2 -> {
                dialog.binding?.statusText?.text = dialog.requireContext().getStringForLocale(R.string.extracting)
            }

            4, 5 -> {
                val currentProgress = (dialog.binding?.progressIndicator?.progress ?: 0)
                val downloadedPerc = value.toInt()
                // Progress only moves forward: a report of 40 after 55 is ignored.
                if(currentProgress < downloadedPerc) {
                    dialog.binding?.progressText?.text = dialog.requireContext().getStringWithArgs(R.string.xPercent, value)
                    dialog.binding?.progressIndicator?.progress = downloadedPerc
                }
            }

            else -> {
                // Ordinal 0 and any ordinal above 5 reset the label to downloading.
                dialog.binding?.statusText?.text = dialog.requireContext().getStringForLocale(R.string.downloading)
            }
        }
    }
}
