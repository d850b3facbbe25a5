/*
 * A no-op action for places that require a () -> Unit.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper

internal class SyncEbookEmptyAction : () -> Unit {
    override fun invoke() {
        // Empty action
    }
}
