/*
 * Request body that pairs a class id with the user content ids to share, written by Gson under the
 * annotated keys.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TeacherContentShareResourcesDAO(
    @field:SerializedName("classId")
    val classId: Int? = null,
    @field:SerializedName("userContentIds")
    val userContentIds: List<UserContentIds>? = null,
)
