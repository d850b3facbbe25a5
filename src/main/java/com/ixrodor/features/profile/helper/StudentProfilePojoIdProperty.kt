/*
 * Gives untyped get and set access to StudentProfilePojo's nullable Int id, held in one singleton
 * property reference.
 */
package com.ixrodor.features.profile.helper

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object StudentProfilePojoIdProperty :
    MutablePropertyReference1Impl(StudentProfilePojo::class.java, "id", "getId()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as StudentProfilePojo).id
    }

    /**
     * Because of the Int? cast, a Long or String value throws instead of being converted.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as StudentProfilePojo).id = value as Int?
    }
}
