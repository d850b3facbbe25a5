package com.ixrodor.features.dashboard.classroom.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One subject of the classroom list, with its picture and the kind of asset it opens.
 */
data class ClassroomSubjectPojo(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("subjectId") var subjectId: Int? = null,
    @SerializedName("subjectName") var subjectName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("imagePath") var imagePath: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("photoUrl") var photoUrl: String? = null,
    @SerializedName("assetType") var assetType: String? = null,
    @SerializedName("hasSchoolProvided") var hasSchoolProvided: Boolean? = null,
) : Serializable
