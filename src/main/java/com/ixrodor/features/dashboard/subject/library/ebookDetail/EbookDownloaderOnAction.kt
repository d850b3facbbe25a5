/*
 * Turns a no-argument action into a Boolean callback that ignores its flag.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

internal class EbookDownloaderOnAction(private val onAction: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onAction()
    }
}
