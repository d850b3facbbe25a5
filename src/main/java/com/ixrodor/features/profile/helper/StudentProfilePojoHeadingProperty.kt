/*
 * Wraps StudentProfilePojo.heading as a mutable property reference and casts the untyped receiver
 * on each access.
 */
package com.ixrodor.features.profile.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StudentProfilePojoHeadingProperty : MutablePropertyReference1Impl(
    StudentProfilePojo::class.java,
    "heading",
    "getHeading()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StudentProfilePojo).heading
    }

    /**
     * Null is accepted and stored; a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StudentProfilePojo).heading = value as String?
    }
}
