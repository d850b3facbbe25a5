/*
 * Exposes VideoOverviewPojo.video as a mutable property reference, reading and writing the
 * property directly on the cast receiver.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object VideoFieldAccessor : MutablePropertyReference1Impl(VideoOverviewPojo::class.java, "video", "getVideo()Lcom/ixrodor/features/dashboard/subject/library/helper/pojos/VideoPojo;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as VideoOverviewPojo).video
    }

    /**
     * Null is accepted since video is nullable; a non-null value that is not a VideoPojo fails the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as VideoOverviewPojo).video = value as VideoPojo?
    }
}
