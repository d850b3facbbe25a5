/*
 * Holds a test-paper history response that Gson fills by reflection: each JSON key maps to the
 * property of the same name, and each property is nullable with a null default, so a missing key
 * leaves null rather than failing the parse.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TestpaperHistoryPojo(
	@SerializedName("attemptsRemaining") var attemptsRemaining: Int? = null,
	@SerializedName("role") var role: String? = null,
	@SerializedName("subjectHistories") var subjectHistories: List<SubjectHistory>? = null,
	@SerializedName("tpMaxCustomQuestion") var tpMaxCustomQuestion: Int? = null,
	@SerializedName("tpMaxQuestion") var tpMaxQuestion: Int? = null,
	@SerializedName("tpMaxQuestionMCQ") var tpMaxQuestionMCQ: Int? = null,
	@SerializedName("tpMaxSection") var tpMaxSection: Int? = null,
	@SerializedName("tpMinQuestionMCQ") var tpMinQuestionMCQ: Int? = null,
	@SerializedName("tpMinQuestionPerSection") var tpMinQuestionPerSection: Int? = null,
	@SerializedName("userId") var userId: Int? = null,
	@SerializedName("hasPredefinedTestpaper") var hasPredefinedTestpaper: Boolean? = null,
	@SerializedName("hasCompetencyTestpaper") var hasCompetencyTestpaper: Boolean? = null
) : Serializable
