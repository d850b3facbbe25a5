/*
 * Holds one subject entry decoded with kotlinx.serialization; every property defaults to null, so
 * keys missing from the input decode as null rather than failing.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step1.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last property reads JSON key hasExampaperQuestions via its SerialName; java.io.Serializable
 * also allows Java serialization.
 */
@Serializable
@Keep
data class TestpaperSubjectsPojoItem(
    var subjectId: String? = null,
    var levelId: String? = null,
    var hasGeneratedStandard: Boolean? = null,
    var hasGeneratedExampaper: Boolean? = null,
    var hasActiveClass: Boolean? = null,
    var id: String? = null,
    var name: String? = null,
    var hasGeneralQuestions: Boolean? = null,
    var hasSecretQuestions: Boolean? = null,
    @SerialName("hasExampaperQuestions")
    var hasSechasExampaperQuestionsretQuestions: Boolean? = null
) : java.io.Serializable
