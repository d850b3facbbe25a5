/*
 * Property reference object that reads and writes TeacherProfilePojo.location on the receiver
 * given.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoLocationProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "location",
    "getLocation()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).location
    }

    /**
     * Null is stored unchanged; any non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).location = value as String?
    }
}
