/*
 * Property reference object exposing TeacherProfilePojo.role for generic reading and writing.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoRoleProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "role",
    "getRole()Ljava/lang/String;",
    0
) {

    /**
     * A null or foreign receiver fails the cast and throws before any read.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).role
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).role = value as String?
    }
}
