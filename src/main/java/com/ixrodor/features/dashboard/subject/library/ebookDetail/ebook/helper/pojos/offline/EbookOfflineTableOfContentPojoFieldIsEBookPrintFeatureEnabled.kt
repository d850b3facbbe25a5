/*
 * Wraps the isEBookPrintFeatureEnabled flag of EbookOfflineTableOfContentPojo in a mutable
 * property reference with casting get and set.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldIsEBookPrintFeatureEnabled(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "isEBookPrintFeatureEnabled",
    "isEBookPrintFeatureEnabled()Ljava/lang/Boolean;",
    0
) {
    /**
     * The signature names the getter isEBookPrintFeatureEnabled(), with no get prefix, since the
     * property name starts with is.
     */
    override fun get(thisRef: Any?): Boolean? {
        return (thisRef as EbookOfflineTableOfContentPojo).isEBookPrintFeatureEnabled
    }

    /**
     * Null is stored as given, so the flag can be left unknown rather than false.
     */
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).isEBookPrintFeatureEnabled = value as Boolean?
    }

    internal companion object {
        val isEBookPrintFeatureEnabledProperty = EbookOfflineTableOfContentPojoFieldIsEBookPrintFeatureEnabled()

    }
}
