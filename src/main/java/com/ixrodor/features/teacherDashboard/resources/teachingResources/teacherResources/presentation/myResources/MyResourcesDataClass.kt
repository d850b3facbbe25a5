package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A row of My Resources as the paged list shows it. uploadType 0 is a folder, opened by
 * resourceId; anything else is downloaded from resourceUrl.
 */
@Keep
data class MyResourcesDataClass(
    @SerializedName("resourceId") val resourceId: Int? = null,
    @SerializedName("resourceUrl") val resourceUrl: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("editedAt") val editedAt: String? = null,
    @SerializedName("fileSize") val fileSize: String? = null,
    @SerializedName("isUserFavourite") val isUserFavourite: Boolean? = null,
    @SerializedName("modifiedBy") val modifiedBy: String? = null,
    @SerializedName("uploadType") val uploadType: Int? = null,
    @SerializedName("fileExtension") val fileExtension: String? = null
)

/** The row of a folder or file as the resources API returns it (updatedAt shows as editedAt). */
fun com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder.toMyResourcesDataClass() =
    MyResourcesDataClass(
        resourceId = id,
        resourceUrl = url,
        displayName = displayName,
        editedAt = updatedAt,
        fileSize = fileSize,
        modifiedBy = modifiedBy,
        uploadType = uploadType,
        fileExtension = fileExtension
    )
