/*
 * A (String?) -> Unit callback that ignores its argument entirely.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal object EbookViewerNoOpCallback : (String?) -> Unit {
    override fun invoke(p1: String?) {}
}
