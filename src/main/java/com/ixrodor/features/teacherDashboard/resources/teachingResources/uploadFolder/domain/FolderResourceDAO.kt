/*
 * Gson serializes this request body under the JSON keys named in @SerializedName, and @Keep keeps
 * it from being stripped.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFolder.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers can fill in only the fields a request
 * needs.
 */
@Keep
data class FolderResourceDAO(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("resourceType")
    var resourceType: String? = null,
    @SerializedName("folderParentId")
    var folderParentId: Int? = null
)
