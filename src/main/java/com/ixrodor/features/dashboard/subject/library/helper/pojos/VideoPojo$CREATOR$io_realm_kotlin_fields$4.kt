/*
 * Exposes VideoPojo.videoDuration, a nullable Double, through a mutable property reference; no
 * unit or range is checked here.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$4`: MutablePropertyReference1Impl(VideoPojo::class.java, "videoDuration", "getVideoDuration()Ljava/lang/Double;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).videoDuration
    /**
     * An Int or Long duration fails the cast; pass a Double or null.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).videoDuration = value as Double? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$4`()
    }
}
