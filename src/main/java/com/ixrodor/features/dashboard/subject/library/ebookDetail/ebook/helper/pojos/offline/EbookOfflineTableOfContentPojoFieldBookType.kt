/*
 * Wraps the bookType property of EbookOfflineTableOfContentPojo as a mutable property reference
 * whose get and set cast their untyped arguments to the pojo and to String?.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldBookType(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "bookType",
    "getBookType()Ljava/lang/String;",
    0
) {
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).bookType
    }

    /**
     * A null value is accepted and stored; a non-String value fails at the cast before anything is
     * written.
     */
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).bookType = value as String?
    }

    internal companion object {
        val bookTypeProperty = EbookOfflineTableOfContentPojoFieldBookType()

    }
}
