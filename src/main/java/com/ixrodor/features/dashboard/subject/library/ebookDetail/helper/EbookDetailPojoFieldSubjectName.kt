/*
 * Provides untyped read and write access to subjectName on an EbookDetailPojo via a property
 * reference, casting both receiver and value to the expected types.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference to [EbookDetailPojo.subjectName].
 */
@Suppress("UNCHECKED_CAST", "ClassName")
internal object EbookDetailPojoFieldSubjectName: MutablePropertyReference1Impl(
    EbookDetailPojo::class.java,
    "subjectName",
    "getSubjectName()Ljava/lang/String;",
    0
) {
    override operator fun get(_receiver: Any?): String? {
        return (_receiver as EbookDetailPojo).subjectName
    }

    /**
     * Null is accepted; a value of another type throws ClassCastException.
     */
    override operator fun set(_receiver: Any?, value: Any?) {
        (_receiver as EbookDetailPojo).subjectName = (value as String?)
    }
}
