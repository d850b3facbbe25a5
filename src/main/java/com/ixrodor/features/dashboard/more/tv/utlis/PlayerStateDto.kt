/*
 * Gson model of a player's status: each JSON key is bound through SerializedName, so timeStamp,
 * questionId and isShowInLesson read from keys whose names differ.
 */
package com.ixrodor.features.dashboard.more.tv.utlis

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming this class, which Gson fills by reflection.
 */
@Keep
@StabilityInferred(parameters = 0)
data class PlayerStateDto(
    @SerializedName("playing")
    var playing: Boolean? = null,

    @SerializedName("timestamp")
    var timeStamp: String? = null,

    @SerializedName("annotationId")
    var questionId: ArrayList<String> = arrayListOf(),

    @SerializedName("isShowingELQ")
    var isShowingELQ: Boolean? = null,

    @SerializedName("isShowingInLesson")
    var isShowInLesson: Boolean? = null
)
