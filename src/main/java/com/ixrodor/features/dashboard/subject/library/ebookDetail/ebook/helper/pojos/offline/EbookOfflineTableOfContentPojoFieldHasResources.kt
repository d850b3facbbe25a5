/*
 * Gives read and write access to the nullable Boolean hasResources on
 * EbookOfflineTableOfContentPojo via a property reference object.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldHasResources(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "hasResources",
    "getHasResources()Ljava/lang/Boolean;",
    0
) {
    /**
     * Returns a boxed Boolean or null, matching the java.lang.Boolean type in the getter signature
     * rather than a primitive.
     */
    override fun get(thisRef: Any?): Boolean? {
        return (thisRef as EbookOfflineTableOfContentPojo).hasResources
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).hasResources = value as Boolean?
    }

    internal companion object {
        val hasResourcesProperty = EbookOfflineTableOfContentPojoFieldHasResources()

    }
}
