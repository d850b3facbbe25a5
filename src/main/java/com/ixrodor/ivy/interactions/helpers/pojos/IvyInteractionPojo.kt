/*
 * Request body for saving an interaction, serialized by Gson under these key names. `@Keep` stops
 * code shrinking from removing or renaming the class.
 */
package com.ixrodor.ivy.interactions.helpers.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IvyInteractionPojo(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("time")
    var time: Double? = null,
    @SerializedName("timeLine")
    var timeLine: MutableList<TimelinePojo> = mutableListOf(),
    @SerializedName("embedToken")
    var embedToken: String? = null,
    @SerializedName("hasEndOfLessonQuiz")
    var hasEndOfLessonQuiz: Boolean? = true
)
