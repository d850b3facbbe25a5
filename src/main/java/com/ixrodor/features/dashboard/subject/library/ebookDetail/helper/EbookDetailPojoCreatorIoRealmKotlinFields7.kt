/*
 * Lets code read and write the price of an EbookDetailPojo through a generic property reference;
 * get and set cast the receiver to EbookDetailPojo and throw ClassCastException for any other
 * type.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference to [EbookDetailPojo.price].
 */
@Suppress("UNCHECKED_CAST", "ClassName")
internal object EbookDetailPojoCreatorIoRealmKotlinFields7: MutablePropertyReference1Impl(
    EbookDetailPojo::class.java,
    "price",
    "getPrice()Ljava/lang/Double;",
    0
) {
    override operator fun get(_receiver: Any?): Double? {
        return (_receiver as EbookDetailPojo).price
    }

    /**
     * The value must be a Double or null. A non-null value of another type fails the cast.
     */
    override operator fun set(_receiver: Any?, value: Any?) {
        (_receiver as EbookDetailPojo).price = (value as Double?)
    }
}
