/*
 * Data sent with a copy request: the copied item's id, its name, its order, and the id of the
 * destination folder.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain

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
    var folderParentId: Int? = null
)
