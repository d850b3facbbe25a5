/*
 * Reads and writes TeacherProfilePojo.isLite through a reusable mutable property reference.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The JVM descriptor uses isLite() with a boxed Boolean, which matches a nullable property named
 * with is.
 */
internal object TeacherProfilePojoIsLiteProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "isLite",
    "isLite()Ljava/lang/Boolean;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).isLite
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).isLite = value as Boolean?
    }
}
