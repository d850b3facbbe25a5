/*
 * Provides a mutable reference to the eBookChaptersDetails list of EbookOfflineTableOfContentPojo;
 * the getter signature names the Realm RealmList type, and get and set move whole lists, not
 * single elements.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldEBookChaptersDetails(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "eBookChaptersDetails",
    "getEBookChaptersDetails()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(thisRef: Any?): RealmList<EbookOfflineBookChapterDetails>? {
        return (thisRef as EbookOfflineTableOfContentPojo).eBookChaptersDetails
    }

    /**
     * The element type is erased at runtime, so this cast checks only that value is a RealmList or
     * null; a list with other elements passes here and only fails once its elements are used as
     * chapter details.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).eBookChaptersDetails =
            value as RealmList<EbookOfflineBookChapterDetails>?
    }

    internal companion object {
        val eBookChaptersDetailsProperty = EbookOfflineTableOfContentPojoFieldEBookChaptersDetails()

    }
}
