package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$7`: MutablePropertyReference1Impl(VideoPojo::class.java, "subjectName", "getSubjectName()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).subjectName
    /**
     * subjectName is cast to nullable String, so a null value is written as is.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).subjectName = value as String? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$7`()
    }
}
