/*
 * Property reference object giving get and set access to TeacherProfilePojo.isOtpEnabled.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoIsOtpEnabledProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "isOtpEnabled",
    "isOtpEnabled()Ljava/lang/Boolean;",
    0
) {

    /**
     * A receiver of any other type, or null, fails the cast and throws.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).isOtpEnabled
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).isOtpEnabled = value as Boolean?
    }
}
