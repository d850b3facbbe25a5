/*
 * Wraps one nullable userContentId, which Gson reads and writes under that same JSON key.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserContentIds(
    @SerializedName("userContentId") val userContentId: Int? = null
)
