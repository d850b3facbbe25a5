/*
 * Gson-mapped page of student rows with search and total counts; items can be null, not only
 * empty.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.gson.annotations.SerializedName

data class AssociatedStudentsPojo(
	@SerializedName("items") val items : List<AssociatedStudentItem>?,
	@SerializedName("searchCount") val searchCount : Int?,
	@SerializedName("totalCount") val totalCount : Int?
)
