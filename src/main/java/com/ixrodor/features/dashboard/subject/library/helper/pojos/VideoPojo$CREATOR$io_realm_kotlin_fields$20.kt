/*
 * Wraps VideoPojo.className in a mutable property reference object; the single INSTANCE is created
 * when the companion object is initialized.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$20`: MutablePropertyReference1Impl(VideoPojo::class.java, "className", "getClassName()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).className
    /**
     * Unlike videoId and videoTitle, null is accepted here.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).className = value as String? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$20`()
    }
}
