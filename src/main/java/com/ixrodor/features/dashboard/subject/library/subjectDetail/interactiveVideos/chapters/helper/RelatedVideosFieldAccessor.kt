/*
 * Gives read and write access to VideoOverviewPojo.relatedVideos through Kotlin's mutable property
 * reference base class.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The signature string must match the relatedVideos getter, and receiver must be a
 * VideoOverviewPojo or the casts throw ClassCastException.
 */
internal object RelatedVideosFieldAccessor : MutablePropertyReference1Impl(VideoOverviewPojo::class.java, "relatedVideos", "getRelatedVideos()Lio/realm/kotlin/types/RealmList;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as VideoOverviewPojo).relatedVideos
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as VideoOverviewPojo).relatedVideos = value as RealmList<VideoPojo>
    }
}
