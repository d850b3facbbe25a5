package com.ixrodor.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton

/**
 * Specialized callback to bridge BottomSheet movement with UI component visibility.
 */
class BottomSheetVisibilityCallback(private val target: MaterialButton) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * State changes are ignored, so visibility follows only the slide offset.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) { }

    /**
     * slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded). The -0.01 margin
     * tolerates float rounding near collapsed.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The button stays visible while the sheet is at or above its collapsed position
        ViewUtil.toggleView(target, slideOffset >= -0.01f)
    }
}
