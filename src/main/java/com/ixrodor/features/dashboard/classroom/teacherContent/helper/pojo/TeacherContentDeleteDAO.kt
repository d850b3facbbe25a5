/*
 * Gson-mapped pair of a class id and a user content id, both held as nullable strings.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TeacherContentDeleteDAO(

    @SerializedName("classId")
    var classId: String? = null,

    @SerializedName("userContentId")
    var userContentId: String? = null
)
