/*
 * Ignores its argument and runs the wrapped no-argument callback once per call.
 */
package com.ixrodor.utils

class RunCallback(private val callback: () -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback()
    }

}
