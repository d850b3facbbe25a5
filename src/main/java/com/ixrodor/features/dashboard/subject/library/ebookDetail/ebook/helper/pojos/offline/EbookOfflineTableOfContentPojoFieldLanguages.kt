/*
 * Provides a mutable property reference to the languages RealmList of
 * EbookOfflineTableOfContentPojo, returning or replacing the whole list object in one call.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldLanguages(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "languages",
    "getLanguages()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(thisRef: Any?): RealmList<EbookOfflineLanguagePojo>? {
        return (thisRef as EbookOfflineTableOfContentPojo).languages
    }

    /**
     * Generic arguments are erased, so this cast checks only for a RealmList or null, not that the
     * elements are EbookOfflineLanguagePojo.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).languages = value as RealmList<EbookOfflineLanguagePojo>?
    }

    internal companion object {
        val languagesProperty = EbookOfflineTableOfContentPojoFieldLanguages()

    }
}
