/*
 * Wraps gradeId of an EbookDetailPojo in a mutable property reference so callers can read or
 * assign it on an untyped receiver, with casts enforcing the types.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference to [EbookDetailPojo.gradeId].
 */
@Suppress("UNCHECKED_CAST", "ClassName")
internal object EbookDetailPojoFieldGradeId: MutablePropertyReference1Impl(
    EbookDetailPojo::class.java,
    "gradeId",
    "getGradeId()Ljava/lang/String;",
    0
) {
    override operator fun get(_receiver: Any?): String? {
        return (_receiver as EbookDetailPojo).gradeId
    }

    /**
     * Assigning null is allowed; other non-String values fail the cast.
     */
    override operator fun set(_receiver: Any?, value: Any?) {
        (_receiver as EbookDetailPojo).gradeId = (value as String?)
    }
}
