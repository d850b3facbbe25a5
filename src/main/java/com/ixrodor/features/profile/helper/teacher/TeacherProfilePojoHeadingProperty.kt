/*
 * Lets generic code read and write TeacherProfilePojo.heading through one shared mutable property
 * reference.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoHeadingProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "heading",
    "getHeading()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).heading
    }

    /**
     * Accepts null or a String; any other value type throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).heading = value as String?
    }
}
