/*
 * Reads and writes the eBookId String of EbookOfflineTableOfContentPojo through a property
 * reference, with the receiver and value cast from Any?.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldEBookId(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "eBookId",
    "getEBookId()Ljava/lang/String;",
    0
) {
    /**
     * Returns whatever the pojo holds, possibly null; the cast throws if thisRef is not the pojo.
     */
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).eBookId
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).eBookId = value as String?
    }

    internal companion object {
        val eBookIdProperty = EbookOfflineTableOfContentPojoFieldEBookId()

    }
}
