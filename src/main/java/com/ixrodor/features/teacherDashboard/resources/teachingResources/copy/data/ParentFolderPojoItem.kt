/*
 * Gson model of one node in a folder tree. children holds nested nodes of the same type, and every
 * field is nullable with an empty or zero default.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ParentFolderPojoItem(
    @SerializedName("children")
    var children: List<ParentFolderPojoItem>? = listOf(),
    @SerializedName("displayName")
    var displayName: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("name")
    var name: String? = ""
) : Serializable
