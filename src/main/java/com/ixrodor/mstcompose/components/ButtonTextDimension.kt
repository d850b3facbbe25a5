/*
 * Maps each button size name to a fixed integer text size.
 */
package com.ixrodor.mstcompose.components

enum class ButtonTextDimension(val textSize: Int) {
    LARGE(16),
    MEDIUM(14),
    SMALL(12),
    MINI(8)
}
