/*
 * Gson-mapped payload describing a URL resource. Every property is nullable and defaults to null,
 * so fields missing from the JSON stay null, and only displayName can be reassigned after
 * construction.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.uploadFileUrl.data

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FileUrlResourceDTO(
    @SerializedName("displayName")
    var displayName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("parentId")
    val parentId: Int? = null,
    @SerializedName("resourceType")
    val resourceType: String? = null,
    @SerializedName("url")
    val url: String? = null,
)
