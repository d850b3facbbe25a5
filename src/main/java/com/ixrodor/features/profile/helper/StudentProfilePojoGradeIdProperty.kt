/*
 * Singleton mutable property reference giving untyped get and set access to
 * StudentProfilePojo.gradeId.
 */
package com.ixrodor.features.profile.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StudentProfilePojoGradeIdProperty : MutablePropertyReference1Impl(
    StudentProfilePojo::class.java,
    "gradeId",
    "getGradeId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StudentProfilePojo).gradeId
    }

    /**
     * The String? cast lets null through but throws ClassCastException for a value of any other
     * type.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StudentProfilePojo).gradeId = value as String?
    }
}
