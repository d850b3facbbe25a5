/*
 * Response wrapper pairing a list of ResourcesFolder entries with the counts sent alongside them.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept through shrinking so Gson can bind these fields by reflection.
 */
@Keep
data class ResourcesFolderPojo(
    @SerializedName("items") var items: List<ResourcesFolder>,
    @SerializedName("searchCount") var searchCount: Int? = null,
    @SerializedName("totalCount") var totalCount: Int? = null
)
