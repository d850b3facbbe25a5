/*
 * Describes a stroke in a form Gson can map to fixed JSON keys: a list of points, the color as a
 * string, and the width, each nullable.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.domain.dto

import androidx.annotation.Keep
import androidx.compose.ui.geometry.Offset

import com.google.gson.annotations.SerializedName

@Keep
data class SerializablePath(
    @SerializedName("points")
    val points: List<Offset>? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("strokeWidth")
    val strokeWidth: Float? = null,
)
