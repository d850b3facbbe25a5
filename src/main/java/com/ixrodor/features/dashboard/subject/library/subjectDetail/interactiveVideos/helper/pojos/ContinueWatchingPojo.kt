package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A video the student started and has not finished, for the continue-watching row.
 */
@Keep
data class ContinueWatchingPojo(
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("videoTitle")
    var videoTitle: String? = null,
    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null,
    @SerializedName("videoDuration")
    var videoDuration: Double? = null,
    @SerializedName("subjectId")
    var subjectId: Int? = null,
    @SerializedName("chapterId")
    var chapterId: Int? = null,
    @SerializedName("chapterName")
    var chapterName: String? = null,
    @SerializedName("topicId")
    var topicId: Int? = null,
    @SerializedName("sequenceOrder")
    var sequenceOrder: Int? = null
) : Serializable
