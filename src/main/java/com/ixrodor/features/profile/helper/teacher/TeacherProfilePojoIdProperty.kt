/*
 * Reads and writes TeacherProfilePojo.id through a single mutable property reference object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The descriptor returns a boxed Integer because the property is a nullable Int.
 */
internal object TeacherProfilePojoIdProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "id",
    "getId()Ljava/lang/Integer;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).id = value as Int?
    }
}
