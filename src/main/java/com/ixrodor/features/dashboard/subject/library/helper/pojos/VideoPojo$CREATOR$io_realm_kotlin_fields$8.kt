/*
 * Exposes VideoPojo.chapterId through a single mutable property reference held in INSTANCE; get
 * and set cast the target to VideoPojo.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$8`: MutablePropertyReference1Impl(VideoPojo::class.java, "chapterId", "getChapterId()Ljava/lang/Integer;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).chapterId
    /**
     * Accepts an Int or null; other value types throw.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).chapterId = value as Int? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$8`()
    }
}
