/*
 * Gson-mapped row for one student in a class and subject, carrying activation status, completion
 * percentage, mastery level, photo and tutor credit.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Any field missing from the JSON stays null; implementing Serializable lets a whole row pass
 * through Java serialization, for example inside a Bundle.
 */
data class AssociatedStudentItem(
	@SerializedName("activationStatus") val activationStatus : Int?,
	@SerializedName("classId") val classId : Int?,
	@SerializedName("className") val className : String?,
	@SerializedName("masteryLevel") val masteryLevel : Int?,
	@SerializedName("percentageCompleted") val percentageCompleted : Int?,
	@SerializedName("photoUrl") val photoUrl : String?,
	@SerializedName("studentId") val studentId : Int?,
	@SerializedName("studentName") val studentName : String?,
	@SerializedName("subjectId") val subjectId : Int?,
	@SerializedName("subjectName") val subjectName : String?,
	@SerializedName("tutorCredit") val tutorCredit : Double?,
	@SerializedName("userId") val userId : Int?
) : Serializable
