package com.ixrodor.components.compose

import com.ixrodor.ivy.components.IvyWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebViewHeightListener(private val view: IvyWebView) : (Int) -> Unit {
    // Applies the reported content height to the view on the main thread
    override fun invoke(height: Int) {
        // Dispatching to Main keeps the layout change on the UI thread, whichever thread reports
        // the height.
        CoroutineScope(Dispatchers.Main).launch {
            view.layoutParams.let {
                // When there are no layout params yet, the height is not set.
                if (it != null) {
                    it.height = height
                }
            }
            // Assigning the params back makes the view re-lay out with the new height.
            view.layoutParams = view.layoutParams
        }
    }
}
