/*
 * Wraps VideoPojo.subjectId, a nullable Int, in a mutable property reference; the Integer
 * signature matches the boxed JVM type of a nullable Int.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$6`: MutablePropertyReference1Impl(VideoPojo::class.java, "subjectId", "getSubjectId()Ljava/lang/Integer;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).subjectId
    /**
     * Null is stored; a Long or any other type throws ClassCastException.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).subjectId = value as Int? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$6`()
    }
}
