/*
 * A serializable record of a section's name, question count, question type, topic ids and
 * difficulty ids; every field defaults to null.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Section(
    var difficultyIds: List<String>? = null,
    var name: String? = null,
    var numberOfQuestions: Int? = null,
    var questionTypeId: String? = null,
    var topicIds: List<String>? = null
)
