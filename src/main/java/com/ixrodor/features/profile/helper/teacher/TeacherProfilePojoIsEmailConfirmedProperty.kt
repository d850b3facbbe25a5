/*
 * Property reference object that gets and sets TeacherProfilePojo.isEmailConfirmed on a given
 * receiver.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoIsEmailConfirmedProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "isEmailConfirmed",
    "isEmailConfirmed()Ljava/lang/Boolean;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).isEmailConfirmed
    }

    /**
     * Null is written as-is, leaving the flag unset; a non-Boolean value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).isEmailConfirmed = value as Boolean?
    }
}
