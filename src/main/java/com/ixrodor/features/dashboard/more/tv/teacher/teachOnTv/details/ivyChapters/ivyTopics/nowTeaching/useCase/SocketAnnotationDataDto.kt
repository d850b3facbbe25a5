/*
 * Single-id form of SocketAnnotationData: it uses the same JSON keys, but annotationId maps to one
 * String, and both fields default to null.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SocketAnnotationDataDto(
    @SerializedName("annotationId")
    val annotationId: String? = null,
    @SerializedName("optionId")
    val optionId: String? = null
)
