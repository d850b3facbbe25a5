package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$5`: MutablePropertyReference1Impl(VideoPojo::class.java, "thumbNailUrl", "getThumbNailUrl()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).thumbNailUrl
    /**
     * thumbNailUrl is cast to nullable String, so passing null clears the
     * stored URL.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).thumbNailUrl = value as String? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$5`()
    }
}
