/*
 * Shared property reference for StudentProfilePojo.grade; the signature string names the JVM
 * getter that this reference maps to.
 */
package com.ixrodor.features.profile.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StudentProfilePojoGradeProperty : MutablePropertyReference1Impl(
    StudentProfilePojo::class.java,
    "grade",
    "getGrade()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StudentProfilePojo).grade
    }

    /**
     * A receiver that is not a StudentProfilePojo throws before anything is assigned.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StudentProfilePojo).grade = value as String?
    }
}
