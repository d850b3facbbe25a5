/*
 * Holds one content item as Gson reads it from JSON: each annotated property comes from the key in
 * its @SerializedName, and every field is nullable, so a missing key leaves null. Gson maps the
 * two unannotated flags, isSelected and isAlreadyShared, by their own property names.
 */
package com.ixrodor.features.teacherDashboard.classroom.teacherContents.shareContents.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * uses it, which leaves isAlreadyShared false rather than null when its key is absent.
 */
@Keep
data class TeachersContentShareItemPojo(
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("displayName") var displayName: String? = null,
    @SerializedName("fileExtension") var fileExtension: String? = null,
    @SerializedName("fileSize") var fileSize: String? = null,
    @SerializedName("fileSizeInt") var fileSizeInt: Double? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("isShared") var isShared: Boolean? = null,
    @SerializedName("modifiedBy") var modifiedBy: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("order") var order: Int? = null,
    @SerializedName("othersContent") var othersContent: Boolean? = null,
    @SerializedName("parentId") var parentId: String? = null,
    @SerializedName("resourceLocation") var resourceLocation: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null,
    @SerializedName("uploadType") var uploadType: Int? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("title") var title: String? = null,
    var isSelected: Boolean? = null,
    var isAlreadyShared: Boolean? = false
)
