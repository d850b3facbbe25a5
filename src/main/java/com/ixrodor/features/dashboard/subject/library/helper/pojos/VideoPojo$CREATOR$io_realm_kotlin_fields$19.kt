/*
 * Wraps VideoPojo.isRecommended in a mutable property reference; the signature string uses the
 * is-prefixed getter name rather than a get prefix.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$19`: MutablePropertyReference1Impl(VideoPojo::class.java, "isRecommended", "isRecommended()Ljava/lang/Boolean;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).isRecommended
    /**
     * Null is accepted alongside true and false.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).isRecommended = value as Boolean? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$19`()
    }
}
