/*
 * Wraps VideoPojo.firstViewedDate in a mutable property reference; the field is a nullable String,
 * so no date parsing or format check happens here.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$18`: MutablePropertyReference1Impl(VideoPojo::class.java, "firstViewedDate", "getFirstViewedDate()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).firstViewedDate
    /**
     * Stores null unchanged and any String as given.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).firstViewedDate = value as String? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$18`()
    }
}
