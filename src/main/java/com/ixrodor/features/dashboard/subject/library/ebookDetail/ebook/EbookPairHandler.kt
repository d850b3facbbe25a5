/*
 * Stores a non-null pair as a new Pair, then always reports true. The sheet therefore opens even
 * when the pair is null.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

internal class EbookPairHandler(
    private val onDone: (Boolean) -> Unit,
    private val onPair: (Pair<String?, String?>) -> Unit
) : (Pair<String?, String?>?) -> Unit {

    override fun invoke(value: Pair<String?, String?>?) {
        if (value != null) {
            onPair(Pair(value.first, value.second))
        }
        onDone(true)
    }
}
