/*
 * Gives get and set access to VideoPojo.topicName through a single mutable property reference,
 * with both methods casting the target to VideoPojo.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$11`: MutablePropertyReference1Impl(VideoPojo::class.java, "topicName", "getTopicName()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).topicName
    /**
     * A null value throws here because it is cast to non-null String.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).topicName = value as String }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$11`()
    }
}
