/*
 * Runnable that sets the visibility of two views together, giving the MathJax button the visible
 * flag and the ComposeView the opposite flag.
 */
package com.ixrodor.features.dashboard.more.downloads.ivyDownloads.helper

import androidx.compose.ui.platform.ComposeView
import com.ixrodor.components.ivyMathJax.IvyMathJaxButton
import com.ixrodor.utils.ViewUtil

class VisibilityToggleRunnable (
    private val button: IvyMathJaxButton,
    private val visible: Boolean,
    private val composeView: ComposeView,
    private val variant: Int
): Runnable {

    override fun run() {
        when(variant) {
            0 -> {
                ViewUtil.toggleView(button, visible)
                // Passing !visible gives the compose view the reverse of the button's flag; for
                // example, visible = true gives false here.
                ViewUtil.setViewVisible(composeView, !visible)
            }
            else -> {
                ViewUtil.toggleView(button, visible)
                ViewUtil.setViewVisible(composeView, !visible)

            }
        }
    }
}
