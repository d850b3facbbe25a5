/*
 * Reads and writes TeacherProfilePojo.isPushNotificationEnabled on a passed receiver through one
 * shared mutable property reference.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoIsPushNotificationEnabledProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "isPushNotificationEnabled",
    "isPushNotificationEnabled()Ljava/lang/Boolean;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).isPushNotificationEnabled
    }

    /**
     * Null passes the nullable cast and is stored; a non-Boolean value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).isPushNotificationEnabled = value as Boolean?
    }
}
