/*
 * Passes the toString text of any value to the wrapped callback; null becomes "null".
 */
package com.ixrodor.utils

class DownloadDetailsStringCallback(private val callback: (String) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback.invoke(p1.toString())
    }

}
