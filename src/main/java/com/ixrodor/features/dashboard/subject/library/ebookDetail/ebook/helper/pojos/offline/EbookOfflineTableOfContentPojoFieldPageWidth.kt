/*
 * Offers reflective get and set for the nullable Int pageWidth of EbookOfflineTableOfContentPojo,
 * casting receiver and value.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldPageWidth(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "pageWidth",
    "getPageWidth()Ljava/lang/Integer;",
    0
) {
    /**
     * Returns a boxed Integer, matching java.lang.Integer in the getter signature, or null when no
     * width is stored.
     */
    override fun get(thisRef: Any?): Int? {
        return (thisRef as EbookOfflineTableOfContentPojo).pageWidth
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).pageWidth = value as Int?
    }

    internal companion object {
        val pageWidthProperty = EbookOfflineTableOfContentPojoFieldPageWidth()

    }
}
