/*
 * Holds the reply to ending a lesson, as Gson maps it: a message and a report id, each null when
 * missing.
 */
package com.ixrodor.ivy.ivyQuiz.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EndLessonAnswerPojo(
    @SerializedName("message")
        val message: String? = null,
    @SerializedName("reportId")
        val reportId: String? = null
)
