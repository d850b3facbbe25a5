/*
 * Triple callback that ignores its value. It stands in for a missing cancel handler.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal class EbookNoopTriple : (Triple<String?, String?, String?>) -> Unit {

    override fun invoke(triple: Triple<String?, String?, String?>) = Unit
}
