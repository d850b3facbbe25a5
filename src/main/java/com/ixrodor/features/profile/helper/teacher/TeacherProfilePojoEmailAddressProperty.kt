/*
 * Reads and writes TeacherProfilePojo.emailAddress through a reusable mutable property reference
 * object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoEmailAddressProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "emailAddress",
    "getEmailAddress()Ljava/lang/String;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).emailAddress
    }

    /**
     * A null value is stored unchanged; a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).emailAddress = value as String?
    }
}
