/*
 * Gson model of an in-lesson trigger's data. Each id in annotationId is looked up in turn by
 * listenForAnnotationsAndBack.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SocketAnnotationData(
    @SerializedName("annotationId")
    val annotationId: List<String>? = null,
    @SerializedName("optionId")
    val optionId: String? = null
)
