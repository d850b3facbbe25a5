/*
 * Lets callers read or assign isResourcesAvailable, a Boolean? on EbookOfflineTableOfContentPojo,
 * through a shared property reference instance.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldIsResourcesAvailable(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "isResourcesAvailable",
    "isResourcesAvailable()Ljava/lang/Boolean;",
    0
) {
    override fun get(thisRef: Any?): Boolean? {
        return (thisRef as EbookOfflineTableOfContentPojo).isResourcesAvailable
    }

    /**
     * Both casts run before the assignment, so a wrong receiver or a non-Boolean value throws and
     * leaves the pojo unchanged.
     */
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).isResourcesAvailable = value as Boolean?
    }

    internal companion object {
        val isResourcesAvailableProperty = EbookOfflineTableOfContentPojoFieldIsResourcesAvailable()

    }
}
