/*
 * Wraps VideoPojo.hasEndOfLessonQuiz, a nullable Boolean, in a mutable property reference; its
 * signature keeps the get prefix because the property name does not start with is.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class `VideoPojo$CREATOR$io_realm_kotlin_fields$23`: MutablePropertyReference1Impl(VideoPojo::class.java, "hasEndOfLessonQuiz", "getHasEndOfLessonQuiz()Ljava/lang/Boolean;", 0) {
    override fun get(target: Any?): Any? = (target as VideoPojo).hasEndOfLessonQuiz
    /**
     * Only a Boolean or null is accepted; other types throw.
     */
    override fun set(target: Any?, value: Any?) { (target as VideoPojo).hasEndOfLessonQuiz = value as Boolean? }

    companion object {
        @JvmField
        val INSTANCE = `VideoPojo$CREATOR$io_realm_kotlin_fields$23`()
    }
}
