/*
 * Gives get and set access to TeacherProfilePojo.userId through a single property reference
 * object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoUserIdProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "userId",
    "getUserId()Ljava/lang/Integer;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).userId
    }

    /**
     * Null is stored; a Long or other non-Int value throws rather than being converted.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).userId = value as Int?
    }
}
