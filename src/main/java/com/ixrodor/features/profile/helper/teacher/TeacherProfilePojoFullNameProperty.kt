/*
 * Property reference object that gets and sets TeacherProfilePojo.fullName on the receiver passed
 * in.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoFullNameProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "fullName",
    "getFullName()Ljava/lang/String;",
    0
) {

    /**
     * A null receiver, or one that is not a TeacherProfilePojo, fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).fullName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).fullName = value as String?
    }
}
