/*
 * Exposes bookTypeId, a nullable String on EbookOfflineTableOfContentPojo, through a property
 * reference so generic code can read or assign it on any pojo instance passed as thisRef.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldBookTypeId(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "bookTypeId",
    "getBookTypeId()Ljava/lang/String;",
    0
) {
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).bookTypeId
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).bookTypeId = value as String?
    }

    /**
     * One shared instance serves every caller, since the reference holds no per-object state.
     */
    internal companion object {
        val bookTypeIdProperty = EbookOfflineTableOfContentPojoFieldBookTypeId()

    }
}
