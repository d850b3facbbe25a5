/*
 * Share request passed to setShareResourcesFolder; Gson writes each field under its SerializedName
 * key, and every field defaults to null.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SharedClassesDTO (
    @field:SerializedName("userContentId")
    var userContentId: Int? = null,
    @field:SerializedName("classIds")
    var classIds: List<Int>? = null,
    @field:SerializedName("resourceType")
    var resourceType: String? = null
)
