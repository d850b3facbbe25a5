/*
 * Holds one test paper section's editable state: question type, requested count, difficulty and
 * topic choices with their selections, question bounds and validation result.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import com.ixrodor.components.MultiSelectPojo
import java.util.ArrayList
import java.util.UUID

/**
 * Defaults run per construction, so each instance built without arguments gets its own random uuid
 * and fresh lists; since uuid is a constructor property, equals separates otherwise identical
 * sections.
 */
@Keep
data class TestpaperSectionDAO(
    val uuid: UUID = UUID.randomUUID(),
    var visibility: Boolean = true,
    var questionTypeId: String? = null,
    var numberOfQuestions: String? = null,
    var difficultyIds: ArrayList<MultiSelectPojo> = ArrayList<MultiSelectPojo>(),
    var selectedDifficultyIds: ArrayList<MultiSelectPojo> = ArrayList<MultiSelectPojo>(),
    var topicIds: ArrayList<MultiSelectPojo> = ArrayList<MultiSelectPojo>(),
    var selectedTopicIds: ArrayList<MultiSelectPojo> = ArrayList<MultiSelectPojo>(),
    var questionType: String? = null,
    var validationMessage: String? = "",
    var minQuestion: Int? = 0,
    var maxQuestion: Int? = 0,
    var isValid: Boolean? = false,
)
