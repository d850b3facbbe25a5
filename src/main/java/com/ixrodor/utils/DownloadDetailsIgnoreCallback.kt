/*
 * Function object that accepts a string pair and does nothing with it.
 */
package com.ixrodor.utils

class DownloadDetailsIgnoreCallback : (Pair<String, String>) -> Unit {
    override fun invoke(p1: Pair<String, String>) {
    }
}
