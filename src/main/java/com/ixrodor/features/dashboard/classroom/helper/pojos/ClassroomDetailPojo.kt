package com.ixrodor.features.dashboard.classroom.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One classroom (class) of the user, as the classroom list sends it.
 */
data class ClassroomDetailPojo(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("classId") var classId: Int? = null,
    @SerializedName("className") var className: String? = null,
    @SerializedName("classroomId") var classroomId: Int? = null,
    @SerializedName("classroomName") var classroomName: String? = null,
    @SerializedName("photoUrl") var photoUrl: String? = null,
    @SerializedName("assetId") var assetId: Int? = null,
    @SerializedName("assetName") var assetName: String? = null,
    // The TV class list (teach on TV) also names the subject and counts the students.
    @SerializedName("subjectName") var subjectName: String? = null,
    @SerializedName("totalStudents") var totalStudents: Int? = null,
) : Serializable
