/*
 * Describes one grade entry read from JSON by Gson, with every property nullable and mapped to the
 * key of the same name.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.helper

import com.google.gson.annotations.SerializedName

data class AssignmentGradePojo(
        @SerializedName("description")
        val description: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?)
