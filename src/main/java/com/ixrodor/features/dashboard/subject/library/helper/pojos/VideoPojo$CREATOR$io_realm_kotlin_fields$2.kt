/*
 * Exposes VideoPojo.videoTitle through a shared mutable property reference with get and set that
 * cast the target to VideoPojo.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$2`: MutablePropertyReference1Impl(VideoPojo::class.java, "videoTitle", "getVideoTitle()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).videoTitle
    /**
     * The cast is to non-null String, so a null title throws.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).videoTitle = value as String }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$2`()
    }
}
