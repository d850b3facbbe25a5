/*
 * Exposes subjectId, an Int? on EbookOfflineTableOfContentPojo, as a mutable property reference
 * for generic read and write.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldSubjectId(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "subjectId",
    "getSubjectId()Ljava/lang/Integer;",
    0
) {
    override fun get(thisRef: Any?): Int? {
        return (thisRef as EbookOfflineTableOfContentPojo).subjectId
    }

    /**
     * Stores value unchanged after the cast; no range check is made, so zero or negative ids are
     * written as given.
     */
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).subjectId = value as Int?
    }

    internal companion object {
        val subjectIdProperty = EbookOfflineTableOfContentPojoFieldSubjectId()

    }
}
