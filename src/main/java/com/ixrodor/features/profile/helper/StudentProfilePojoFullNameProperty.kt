/*
 * Lets generic code read and write StudentProfilePojo.fullName through one shared mutable property
 * reference that takes untyped arguments.
 */
package com.ixrodor.features.profile.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StudentProfilePojoFullNameProperty :
    MutablePropertyReference1Impl(StudentProfilePojo::class.java, "fullName", "getFullName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StudentProfilePojo).fullName
    }

    /**
     * A non-String value or a receiver of another type fails with ClassCastException; null clears
     * the field.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StudentProfilePojo).fullName = value as String?
    }
}
