/*
 * Top-level JSON form of a board: a nullable list of serialized strokes.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WhiteboardData(
    @SerializedName("paths")
    val paths: List<SerializablePath>? = null,
)
