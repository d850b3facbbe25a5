package com.ixrodor.utils

/**
 * Helper for bottom sheets that carry an action button.
 */
class BottomSheetButtonHelper {
    /**
     * An empty companion still allows extension members on BottomSheetButtonHelper.Companion.
     */
    companion object
}
