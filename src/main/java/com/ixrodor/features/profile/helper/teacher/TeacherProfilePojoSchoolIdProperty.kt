/*
 * Reads and writes TeacherProfilePojo.schoolId through one mutable property reference object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoSchoolIdProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "schoolId",
    "getSchoolId()Ljava/lang/Integer;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).schoolId
    }

    /**
     * A Long or other non-Int number is not converted; it throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).schoolId = value as Int?
    }
}
