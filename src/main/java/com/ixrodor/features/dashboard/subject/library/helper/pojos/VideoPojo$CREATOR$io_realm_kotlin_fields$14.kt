/*
 * Wraps the nullable String VideoPojo.masteryStatus in a shared mutable property reference,
 * reached through the static INSTANCE field.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$14`: MutablePropertyReference1Impl(VideoPojo::class.java, "masteryStatus", "getMasteryStatus()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).masteryStatus
    /**
     * Null is accepted and stored; any non-String value throws ClassCastException.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).masteryStatus = value as String? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$14`()
    }
}
