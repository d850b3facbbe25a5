/*
 * A list callback that takes any items and does nothing with them.
 */
package com.ixrodor.utils

object IgnoreFirstListCallback : (List<Any>) -> Unit {
    override fun invoke(p1: List<Any>) {}
}
