/*
 * Screen width and height as floats, in the unit callers supply.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

data class ScreenSize(
    val width: Float,
    val height: Float
)
