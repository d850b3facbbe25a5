/*
 * Represents the isTextToSpeech property of EbookOfflineTableOfContentPojo as a mutable property
 * reference that casts its Any? arguments to the pojo and Boolean?.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class EbookOfflineTableOfContentPojoFieldIsTextToSpeech(
) : MutablePropertyReference1Impl(
    EbookOfflineTableOfContentPojo::class.java,
    "isTextToSpeech",
    "isTextToSpeech()Ljava/lang/Boolean;",
    0
) {
    override fun get(thisRef: Any?): Boolean? {
        return (thisRef as EbookOfflineTableOfContentPojo).isTextToSpeech
    }

    override fun set(thisRef: Any?, value: Any?) {
        (thisRef as EbookOfflineTableOfContentPojo).isTextToSpeech = value as Boolean?
    }

    internal companion object {
        /**
         * Created once when the companion object initialises, then reused for every access.
         */
        val isTextToSpeechProperty = EbookOfflineTableOfContentPojoFieldIsTextToSpeech()

    }
}
