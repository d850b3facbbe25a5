/*
 * Holds optional, mutable fields that kotlinx.serialization encodes or decodes as one object;
 * every property defaults to null, so any subset can be set.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GenerateSelfTestpaperDAO(
    var description: String? = null,
    var difficultyIds: List<String>? = null,
    var enableTeacherBucket: Boolean? = null,
    var levelId: Int? = null,
    var numberOfQuestions: String? = null,
    var questionTypeId: String? = null,
    var subjectId: String? = null,
    var testPaperSubjectId: String? = null,
    var title: String? = null,
    var topicIds: List<String>? = null
)
