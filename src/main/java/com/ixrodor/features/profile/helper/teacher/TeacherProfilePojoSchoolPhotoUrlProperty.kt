/*
 * Property reference object that reads and writes TeacherProfilePojo.schoolPhotoUrl on a given
 * receiver.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoSchoolPhotoUrlProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "schoolPhotoUrl",
    "getSchoolPhotoUrl()Ljava/lang/String;",
    0
) {

    /**
     * A receiver that is null or not a TeacherProfilePojo throws on the cast.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).schoolPhotoUrl
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).schoolPhotoUrl = value as String?
    }
}
