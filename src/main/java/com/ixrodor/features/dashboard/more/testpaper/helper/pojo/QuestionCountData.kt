/*
 * Pairs a count and a question type id as strings; fields absent from serialized input stay null.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QuestionCountData(
    var count: String? = null,
    var questionTypeId: String? = null
)
