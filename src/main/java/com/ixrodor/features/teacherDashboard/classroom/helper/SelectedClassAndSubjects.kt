/*
 * Serializable pair of selected subject-id and class-id lists, both held as strings and nullable.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectedClassAndSubjects(
	@SerializedName("subjectIds") val subjectIds: List<String>?,
	@SerializedName("classIds") val classIds: List<String>?
) : Serializable
