/*
 * Holds the copied item's id, name and order plus the destination parent folder id, serialized by
 * Gson under matching keys and kept by @Keep.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CopyResourceDTO(
    @SerializedName("copyId")
    var copyId: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("order")
    var order: Int? = null,

    @SerializedName("folderParentId")
    var folderParentId: Int? = null,
)
