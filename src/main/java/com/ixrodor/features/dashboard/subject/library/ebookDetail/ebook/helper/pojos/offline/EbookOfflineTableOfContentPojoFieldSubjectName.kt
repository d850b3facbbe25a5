/*
 * References the subjectName String on EbookOfflineTableOfContentPojo so it can be read or
 * assigned through a property reference rather than direct access.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldSubjectName(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "subjectName",
    "getSubjectName()Ljava/lang/String;",
    0
) {
    override fun get(thisRef: Any?): String? {
        return (thisRef as EbookOfflineTableOfContentPojo).subjectName
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).subjectName = value as String?
    }

    internal companion object {
        /**
         * The single instance held here carries no receiver, so the same object is reused for
         * every pojo.
         */
        val subjectNameProperty = EbookOfflineTableOfContentPojoFieldSubjectName()

    }
}
