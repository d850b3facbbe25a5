/*
 * Exposes VideoPojo.isWorkedExample, a nullable Boolean, as a mutable property reference whose get
 * returns the boxed value or null.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$21`: MutablePropertyReference1Impl(VideoPojo::class.java, "isWorkedExample", "isWorkedExample()Ljava/lang/Boolean;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).isWorkedExample
    /**
     * Casting to Boolean? rejects non-Boolean values with ClassCastException but lets null
     * through.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).isWorkedExample = value as Boolean? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$21`()
    }
}
