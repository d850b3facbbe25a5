/*
 * Gson model of one folder node, whose children nest the same type to any depth.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.data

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
