/*
 * Forwards the toString text of any value to the callback; null becomes "null".
 */
package com.ixrodor.utils

class RemoveLogsStringCallback(private val callback: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback(p1.toString())
    }

}
