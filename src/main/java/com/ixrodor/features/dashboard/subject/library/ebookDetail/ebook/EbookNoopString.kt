/*
 * String callback that ignores its value. It stands in for missing handlers.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal class EbookNoopString : (String) -> Unit {

    override fun invoke(value: String) = Unit
}
