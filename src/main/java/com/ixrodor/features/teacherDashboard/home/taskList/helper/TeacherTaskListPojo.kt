/*
 * Wraps a single nullable Data value that Gson reads from the JSON key "data".
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import com.google.gson.annotations.SerializedName

data class TeacherTaskListPojo(
    @SerializedName("data") var data: Data? = null
)
