/*
 * Reads and writes the isbn String of EbookOfflineTableOfContentPojo through a property reference
 * built from its name and getter signature.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldIsbn(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "isbn",
    "getIsbn()Ljava/lang/String;",
    0
) {
    /**
     * The cast on thisRef throws for any receiver that is not the pojo, null included.
     */
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).isbn
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).isbn = value as String?
    }

    internal companion object {
        val isbnProperty = EbookOfflineTableOfContentPojoFieldIsbn()

    }
}
