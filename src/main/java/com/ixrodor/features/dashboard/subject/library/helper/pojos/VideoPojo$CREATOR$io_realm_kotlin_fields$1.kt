/*
 * Exposes VideoPojo.videoId through one shared mutable property reference; get and set cast the
 * target to VideoPojo.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$1`: MutablePropertyReference1Impl(VideoPojo::class.java, "videoId", "getVideoId()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).videoId
    /**
     * Casting to non-null String makes a null value throw rather than be stored.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).videoId = value as String }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$1`()
    }
}
