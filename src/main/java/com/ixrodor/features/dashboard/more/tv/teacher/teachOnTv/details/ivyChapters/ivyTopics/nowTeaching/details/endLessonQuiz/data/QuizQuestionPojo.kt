/*
 * Tracks a quiz question by its number and whether it was answered; both fields are var, so one
 * instance can be updated in place.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Neither field has a default, so both must be given; answered may still be null.
 */
@Parcelize
@Keep
data class QuizQuestionPojo(
    @SerializedName("questionNumber")
    var questionNumber: Int,
    @SerializedName("answered")
    var answered: Boolean?
) : Serializable, Parcelable
