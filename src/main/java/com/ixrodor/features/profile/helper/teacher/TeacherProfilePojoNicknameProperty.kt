/*
 * Gives get and set access to TeacherProfilePojo.nickname through one shared property reference
 * object.
 */
package com.ixrodor.features.profile.helper.teacher

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TeacherProfilePojoNicknameProperty : MutablePropertyReference1Impl(
    TeacherProfilePojo::class.java,
    "nickname",
    "getNickname()Ljava/lang/String;",
    0
) {

    /**
     * Returns Any?, so callers must cast the result back to String? themselves.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as TeacherProfilePojo).nickname
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as TeacherProfilePojo).nickname = value as String?
    }
}
