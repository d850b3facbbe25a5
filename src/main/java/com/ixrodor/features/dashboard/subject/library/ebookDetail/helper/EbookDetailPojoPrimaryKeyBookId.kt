/*
 * Gives generic get and set access to bookId, the key field of EbookDetailPojo, through a property
 * reference; the setter can overwrite that key like any other field.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference to the primary key [EbookDetailPojo.bookId].
 */
@Suppress("UNCHECKED_CAST", "ClassName")
internal object EbookDetailPojoPrimaryKeyBookId: MutablePropertyReference1Impl(
    EbookDetailPojo::class.java,
    "bookId",
    "getBookId()Ljava/lang/String;",
    0
) {
    override operator fun get(_receiver: Any?): String? {
        return (_receiver as EbookDetailPojo).bookId
    }

    /**
     * The value is cast to String?, so passing null stores null as the key.
     */
    override operator fun set(_receiver: Any?, value: Any?) {
        (_receiver as EbookDetailPojo).bookId = (value as String?)
    }
}
