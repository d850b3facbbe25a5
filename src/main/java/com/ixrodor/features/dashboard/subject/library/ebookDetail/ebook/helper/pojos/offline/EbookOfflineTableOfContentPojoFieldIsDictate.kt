/*
 * References the isDictate Boolean? property of EbookOfflineTableOfContentPojo for reflective get
 * and set.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The signature reads isDictate() rather than a get form because Kotlin names the getter of an
 * is-prefixed property after the property itself.
 */
internal class EbookOfflineTableOfContentPojoFieldIsDictate(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "isDictate",
    "isDictate()Ljava/lang/Boolean;",
    0
) {
    override fun get(thisRef: Any?): Boolean? {
        return (thisRef as EbookOfflineTableOfContentPojo).isDictate
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).isDictate = value as Boolean?
    }

    internal companion object {
        val isDictateProperty = EbookOfflineTableOfContentPojoFieldIsDictate()

    }
}
