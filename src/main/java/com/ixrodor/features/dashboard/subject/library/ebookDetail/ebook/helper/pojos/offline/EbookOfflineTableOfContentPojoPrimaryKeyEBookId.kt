/*
 * Builds a second property reference to eBookId on EbookOfflineTableOfContentPojo, with the same
 * name, signature, get and set as the field reference, kept as its own instance under a
 * primary-key name.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoPrimaryKeyEBookId(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "eBookId",
    "getEBookId()Ljava/lang/String;",
    0
) {
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).eBookId
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).eBookId = value as String?
    }

    internal companion object {
        /**
         * A separate object from eBookIdProperty, though both read and write the same eBookId
         * property.
         */
        val eBookIdPrimaryKeyProperty = EbookOfflineTableOfContentPojoPrimaryKeyEBookId()

    }
}
