/*
 * Gives a reflective, mutable handle on the bookName property of EbookOfflineTableOfContentPojo,
 * reading and writing it through casts on an untyped receiver.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldBookName(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "bookName",
    "getBookName()Ljava/lang/String;",
    0
) {
    /**
     * Fails at the cast when thisRef is null or any type other than the pojo; otherwise returns
     * the stored name, which may be null.
     */
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).bookName
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).bookName = value as String?
    }

    internal companion object {
        val bookNameProperty = EbookOfflineTableOfContentPojoFieldBookName()

    }
}
