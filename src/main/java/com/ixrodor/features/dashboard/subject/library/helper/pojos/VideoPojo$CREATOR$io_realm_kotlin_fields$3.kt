/*
 * Wraps VideoPojo.description in a shared mutable property reference; get returns the String and
 * set writes the given value.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$3`: MutablePropertyReference1Impl(VideoPojo::class.java, "description", "getDescription()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).description
    /**
     * The cast is to non-null String, so null throws rather than clearing the text.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).description = value as String }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$3`()
    }
}
