/*
 * Singleton mutable property reference for StudentProfilePojo.userId that reads and writes the
 * nullable Int through untyped arguments.
 */
package com.ixrodor.features.profile.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StudentProfilePojoUserIdProperty : MutablePropertyReference1Impl(
    StudentProfilePojo::class.java,
    "userId",
    "getUserId()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StudentProfilePojo).userId
    }

    /**
     * Null stores null; a non-Int value throws ClassCastException and is not converted to a
     * number.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StudentProfilePojo).userId = value as Int?
    }
}
