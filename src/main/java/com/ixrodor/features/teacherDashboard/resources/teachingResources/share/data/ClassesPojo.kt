/*
 * Models one class entry for sharing teaching resources. Gson fills the server fields by their
 * serialized names, and two selection flags default to false.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassesPojo(
    @SerializedName("classId")
    var classId: Int? = null,
    @SerializedName("className")
    var className: String? = null,
    @SerializedName("isShared")
    var isShared: Boolean? = null,
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
    @SerializedName("subjectName")
    var subjectName: String? = null,
    var isSelected: Boolean? = false,
    var isSelectAll: Boolean? = false,
)
