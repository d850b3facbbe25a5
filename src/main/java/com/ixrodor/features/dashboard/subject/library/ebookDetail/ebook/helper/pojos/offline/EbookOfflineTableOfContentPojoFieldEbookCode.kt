/*
 * Turns the ebookCode property of EbookOfflineTableOfContentPojo into a reusable mutable property
 * reference, with the property name and getter signature passed to the base class.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldEbookCode(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "ebookCode",
    "getEbookCode()Ljava/lang/String;",
    0
) {
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).ebookCode
    }

    /**
     * Assigning null clears the code; any non-String value throws at the cast.
     */
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).ebookCode = value as String?
    }

    internal companion object {
        val ebookCodeProperty = EbookOfflineTableOfContentPojoFieldEbookCode()

    }
}
