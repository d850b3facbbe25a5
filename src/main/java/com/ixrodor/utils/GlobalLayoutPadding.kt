package com.ixrodor.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton

/**
 * A helper class to apply bottom padding to a layout based on a button's measured height.
 * 
 * @param button The button whose height is used for padding
 * @param layout The layout to be padded
 */
class GlobalLayoutPadding(private val button: MaterialButton, private val layout: CoordinatorLayout?) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val obs = button.viewTreeObserver
        // Removing itself first makes this run once. The setPadding call below causes another
        // layout pass, which would otherwise call it again.
        obs?.removeOnGlobalLayoutListener(this)
        
        // measuredHeight is only set after a measure pass, hence reading it here. Left, top and
        // right padding are reset to 0.
        val height: Int = button.measuredHeight
        // Apply padding to bottom
        layout?.setPadding(0, 0, 0, height) 
    }
}
