/*
 * Lets code read and write hasBought on an EbookDetailPojo through a generic property reference;
 * both accessors cast the untyped receiver and value, so a wrong type throws ClassCastException.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference to [EbookDetailPojo.hasBought].
 */
@Suppress("UNCHECKED_CAST", "ClassName")
internal object EbookDetailPojoCreatorIoRealmKotlinFields9: MutablePropertyReference1Impl(
    EbookDetailPojo::class.java,
    "hasBought",
    "getHasBought()Ljava/lang/Boolean;",
    0
) {
    override operator fun get(_receiver: Any?): Boolean? {
        return (_receiver as EbookDetailPojo).hasBought
    }

    /**
     * Null passes the Boolean? cast, so hasBought can be reset to null through this setter.
     */
    override operator fun set(_receiver: Any?, value: Any?) {
        (_receiver as EbookDetailPojo).hasBought = (value as Boolean?)
    }
}
