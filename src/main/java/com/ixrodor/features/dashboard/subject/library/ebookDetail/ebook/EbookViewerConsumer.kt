package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook

import io.reactivex.rxjava3.functions.Consumer

/** Wraps a callback as an RxJava Consumer */
internal class EbookViewerConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any> {
    /**
     * Forwards each item unchanged; anything the function throws propagates out of accept.
     */
    override fun accept(t: Any) {
        function(t)
    }
}
