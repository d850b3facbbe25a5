/*
 * Reads and writes TeacherProfilePojo.photoUrl through a single mutable property reference object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoPhotoUrlProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "photoUrl",
    "getPhotoUrl()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).photoUrl
    }

    /**
     * Accepts null or a String; other value types throw ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).photoUrl = value as String?
    }
}
