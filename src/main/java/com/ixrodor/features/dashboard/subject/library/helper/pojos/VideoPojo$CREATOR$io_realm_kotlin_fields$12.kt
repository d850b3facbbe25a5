/*
 * Wraps VideoPojo.viewCount in a mutable property reference; passing anything other than a
 * VideoPojo as target throws ClassCastException.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$12`: MutablePropertyReference1Impl(VideoPojo::class.java, "viewCount", "getViewCount()Ljava/lang/Integer;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).viewCount
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).viewCount = value as Int? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$12`()
    }
}
