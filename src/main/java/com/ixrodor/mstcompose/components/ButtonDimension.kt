/*
 * Maps each button size name to a fixed pair of integers.
 */
package com.ixrodor.mstcompose.components

enum class ButtonDimension(val size: Pair<Int, Int>) {
    LARGE(Pair(105, 48)),
    MEDIUM(Pair(115, 40)),
    SMALL(Pair(64, 32)),
    MINI(Pair(56, 24))
}
