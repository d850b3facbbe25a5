/*
 * Groups optional description, testpaperHistoryId and title into one serializable value, and each
 * field defaults to null when its key is absent.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TestpaperUpdateDAO(
    var description: String? = null,
    var testpaperHistoryId: String? = null,
    var title: String? = null
)
