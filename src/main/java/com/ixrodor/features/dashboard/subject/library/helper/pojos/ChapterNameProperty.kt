/*
 * Exposes VideoPojo's chapterName as a mutable property reference object whose get and set cast
 * the receiver to VideoPojo and read or write that field directly.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ChapterNameProperty : MutablePropertyReference1Impl(VideoPojo::class.java,"chapterName","getChapterName()Ljava/lang/String;",0){
    override fun get(receiver: Any?): Any? {
        return (receiver as VideoPojo).chapterName
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as VideoPojo).chapterName = value as String?
    }

    companion object {

        @JvmField
        val chapterNameProperty = ChapterNameProperty()
    }
}
