/*
 * Wraps pageHeight, an Int? on EbookOfflineTableOfContentPojo, in a property reference whose get
 * and set take untyped arguments.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldPageHeight(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "pageHeight",
    "getPageHeight()Ljava/lang/Integer;",
    0
) {
    override fun get(thisRef: Any?): Int? {
        return (thisRef as EbookOfflineTableOfContentPojo).pageHeight
    }

    /**
     * value must be a boxed Integer or null; a Long or other number fails at the cast rather than
     * being converted.
     */
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).pageHeight = value as Int?
    }

    internal companion object {
        val pageHeightProperty = EbookOfflineTableOfContentPojoFieldPageHeight()

    }
}
