/*
 * Describes a question type by id, name and graded flag, each null unless present in decoded
 * input.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QuestionTypesPojo(
    var id: String? = null,
    var isGraded: Boolean? = null,
    var name: String? = null
)
