/*
 * Callback that accepts an optional pair and ignores it entirely.
 */
package com.ixrodor.utils

object RemoveEbookFromDownloadsPairHandler : (Pair<Any?, String?>?) -> Unit {
    override fun invoke(it: Pair<Any?, String?>?) = Unit
}
