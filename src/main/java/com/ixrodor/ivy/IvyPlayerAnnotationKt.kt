/*
 * Drops the last character and divides by 100: "25%" gives 0.25, and null gives 0.
 */
package com.ixrodor.ivy

fun String?.parsePercent(): Float {
    return (this?.run { substring(0, length - 1) }?.toDouble() ?: 0).toFloat() / 100F
}
