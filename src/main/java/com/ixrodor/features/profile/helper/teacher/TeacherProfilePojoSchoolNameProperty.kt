/*
 * Lets generic code get and set TeacherProfilePojo.schoolName through a shared property reference
 * object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoSchoolNameProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "schoolName",
    "getSchoolName()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).schoolName
    }

    /**
     * Null is stored as-is; a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).schoolName = value as String?
    }
}
