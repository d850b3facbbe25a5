/*
 * No-argument callback that does nothing. It stands in for missing handlers.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal class EbookNoopUnit : () -> Unit {

    override fun invoke() = Unit
}
