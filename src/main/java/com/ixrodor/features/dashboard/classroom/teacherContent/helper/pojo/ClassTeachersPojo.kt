/*
 * Gson-mapped class teacher entry; every field is nullable and defaults to null, so keys missing
 * from the JSON stay null.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClassTeachersPojo(
    @SerializedName("userId")
    var userId: Int? = null,
    @SerializedName("teacherId")
    var teacherId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("isLoggedInUser")
    var isLoggedInUser: Boolean? = null,
)
