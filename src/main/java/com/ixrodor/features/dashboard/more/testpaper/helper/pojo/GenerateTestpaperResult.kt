/*
 * Holds a generation result as nullable fields that default to null when missing from decoded
 * input.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Also implements java.io.Serializable, so instances can go through Java serialization.
 */
@Keep
@Serializable
data class GenerateTestpaperResult(
    var courseName: String? = null,var embedToken: String? = null,var paperId: String? = null,var status: String? = null,var testpaperHistoryId: Int? = null,var title: String? = null,
    var message: String? = null
) : java.io.Serializable
