/*
 * Groups a numeric state, three string ids and nested player and ebook sections into one Gson
 * model.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, playerState and ebookState start as empty objects rather than null;
 * playerState is a val, so Kotlin code cannot replace it.
 */
@Keep
@StabilityInferred(parameters = 0)
data class TVGlobalStateDto(
    @SerializedName("state")
    var state: Int? = null,

    @SerializedName("videoId")
    var videoId: String? = null,

    @SerializedName("classId")
    var classId: String? = null,

    @SerializedName("subjectId")
    var subjectId: String? = null,

    @SerializedName("playerState")
    val playerState: PlayerStateDto? = PlayerStateDto(),

    @SerializedName("ebookState")
    var ebookState: EbookStateDto? = EbookStateDto()
)
