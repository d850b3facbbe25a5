/*
 * Carries a token, an integer quiz state, and video, chapter, report and title strings. Gson maps
 * it from JSON, and it can be passed as Parcelable or Serializable.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.io.Serializable

/**
 * Only quizState is a val, so it stays fixed once built. Token defaults to an empty string and
 * quizState to 0, while the rest default to null.
 */
@Keep
@Parcelize
data class EndLessonQuizControlPojo(
    @SerializedName("token")
    var token: String? = "",
    @SerializedName("quizState")
    val quizState: Int? = 0,
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("chapterName")
    var chapterName: String? = null,
    @SerializedName("reportId")
    var reportId: String? = null,
    @SerializedName("videoTitle")
    var videoTitle: String? = null,
) : Serializable, Parcelable
