/*
 * A list callback that discards its argument and does nothing.
 */
package com.ixrodor.utils

object IgnoreSecondListCallback : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {}
}
