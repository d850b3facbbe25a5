/*
 * Holds the task-list payload: assignments, their total count, and a list whose session entries
 * may themselves be null.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("assignment")
	private val assignment: List<Assignment>? = null,
	@SerializedName("assignmentTotal")
	private val assignmentTotal: Int? = null,

	@SerializedName("session")
	private val session: List<com.ixrodor.features.teacherDashboard.home.taskList.helper.Session?>? = null
)
