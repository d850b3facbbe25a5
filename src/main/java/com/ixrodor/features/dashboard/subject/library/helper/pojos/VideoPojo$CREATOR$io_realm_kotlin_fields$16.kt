/*
 * Wraps VideoPojo.percentageCompleted, a nullable Double, in a mutable property reference; no
 * range is checked, so any Double passes through.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$16`: MutablePropertyReference1Impl(VideoPojo::class.java, "percentageCompleted", "getPercentageCompleted()Ljava/lang/Double;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).percentageCompleted
    /**
     * Null is stored as is; any non-Double value fails the cast.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).percentageCompleted = value as Double? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$16`()
    }
}
