/*
 * Reads and writes VideoPojo.topicId through a mutable property reference built with the name and
 * JVM getter signature passed to the superclass.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$10`: MutablePropertyReference1Impl(VideoPojo::class.java, "topicId", "getTopicId()Ljava/lang/Integer;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).topicId
    /**
     * The nullable Int cast lets null be written, and a non-Int value throws ClassCastException.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).topicId = value as Int? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$10`()
    }
}
