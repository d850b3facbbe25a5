/*
 * Function object that hands each received string pair unchanged to the wrapped callback.
 */
package com.ixrodor.utils

class DownloadDetailsForwardCallback(private val callback: (Pair<String, String>) -> Unit) :
    (Pair<String, String>) -> Unit {
    override fun invoke(p1: Pair<String, String>) {
        callback.invoke(p1)
    }
}
