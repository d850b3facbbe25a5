/*
 * Wraps VideoPojo.isActive in a mutable property reference, using the is-prefixed getter signature
 * passed to the superclass.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$22`: MutablePropertyReference1Impl(VideoPojo::class.java, "isActive", "isActive()Ljava/lang/Boolean;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).isActive
    /**
     * The value may be true, false or null; any other type throws.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).isActive = value as Boolean? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$22`()
    }
}
