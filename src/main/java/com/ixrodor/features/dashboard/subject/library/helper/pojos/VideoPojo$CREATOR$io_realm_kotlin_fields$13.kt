/*
 * Maps VideoPojo.elapsedTime, a nullable Double, to a mutable property reference whose get returns
 * the boxed value or null.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$13`: MutablePropertyReference1Impl(VideoPojo::class.java, "elapsedTime", "getElapsedTime()Ljava/lang/Double;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).elapsedTime
    /**
     * A Float or Int value is not converted and fails the Double cast.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).elapsedTime = value as Double? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$13`()
    }
}
