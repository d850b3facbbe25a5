/*
 * Holds one confirmed quiz answer (question, item, option, time spent and whether the app was
 * left) under the JSON keys Gson reads, and can be passed as Parcelable or Serializable.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every parameter has a default, so it can be built with no arguments; isNext alone defaults to
 * false, the rest to null.
 */
@Parcelize
@Keep
data class EndLessonQuizOptionConfirmation(
    @SerializedName("questionId")
    val questionId: String? = null,
    @SerializedName("item")
    var item: String? = null,
    @SerializedName("option")
    var option: String? = null,
    @SerializedName("duration")
    var duration: Double? = null,
    @SerializedName("leftApp")
    var leftApp: Boolean? = null,
    @SerializedName("isNext")
    val isNext: Boolean? = false
) : Serializable, Parcelable
