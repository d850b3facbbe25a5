/*
 * Reads and writes TeacherProfilePojo.userMode through one shared mutable property reference
 * object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoUserModeProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "userMode",
    "getUserMode()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).userMode
    }

    /**
     * Null is written as-is; a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).userMode = value as String?
    }
}
