/*
 * A no-op callback usable wherever a parameterless function is required.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

internal class SyncEbookEmptyCallback : () -> Unit {
    override fun invoke() {
        // Empty callback
    }
}
