/*
 * Lets generic code read and write TeacherProfilePojo.isEmailNotificationEnabled through one
 * mutable property reference object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoIsEmailNotificationEnabledProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "isEmailNotificationEnabled",
    "isEmailNotificationEnabled()Ljava/lang/Boolean;",
    0
) {

    /**
     * Returns the boxed Boolean, which may be null, so callers cannot assume it is true or false.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).isEmailNotificationEnabled
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).isEmailNotificationEnabled = value as Boolean?
    }
}
