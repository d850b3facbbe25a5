/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package com.ixrodor.utils

internal class UserLoungeDetailEmptyHandler : () -> Unit {
    override fun invoke() {
    }
}
