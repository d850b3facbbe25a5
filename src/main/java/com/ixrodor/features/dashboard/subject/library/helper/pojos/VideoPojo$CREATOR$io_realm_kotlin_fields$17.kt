/*
 * Provides a mutable property reference to VideoPojo.masteryLevel whose get and set cast the
 * target and act on that object directly.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$17`: MutablePropertyReference1Impl(VideoPojo::class.java, "masteryLevel", "getMasteryLevel()Ljava/lang/Double;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).masteryLevel
    /**
     * The value must be a Double or null, or ClassCastException is thrown.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).masteryLevel = value as Double? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$17`()
    }
}
