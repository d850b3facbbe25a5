/*
 * Pairs a question id with the chosen option id under the JSON keys Gson reads, passable as
 * Parcelable or Serializable.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Both ids default to empty strings, not null, when omitted.
 */
@Parcelize
@Keep
data class EndLessonQuizSelectionPojo(
    @SerializedName("questionId")
    val questionId: String? = "",

    @SerializedName("optionId")
    val optionId: String? = ""
) : Serializable, Parcelable
