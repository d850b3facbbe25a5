/*
 * Gives get and set on VideoPojo.completionStatus through one mutable property reference object
 * held in INSTANCE.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$15`: MutablePropertyReference1Impl(VideoPojo::class.java, "completionStatus", "getCompletionStatus()Ljava/lang/String;", 0) {
    /**
     * Returns the current field value, which may be null, after casting the target to VideoPojo.
     */
    override fun get(target: Any?): Any? = (target as VideoPojo).completionStatus
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).completionStatus = value as String? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$15`()
    }
}
