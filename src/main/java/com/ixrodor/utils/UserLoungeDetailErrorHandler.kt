/*
 * Callback that takes a non-null message string and ignores it when invoked.
 */
package com.ixrodor.utils

internal class UserLoungeDetailErrorHandler : (String) -> Unit {
    override fun invoke(p1: String) {}
}
