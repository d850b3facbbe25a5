/*
 * Describes one scheduled session as Gson parses it from JSON: start and end times, ids, room,
 * session type and title.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import com.google.gson.annotations.SerializedName

/**
 * Each property is a private val with a null default, so an absent JSON key simply stays null.
 */
data class Session(
	@SerializedName("endTime")
	private val endTime: String? = null,
	@SerializedName("id")
	private val id: String? = null,
	@SerializedName("roomId")
	private val roomId: String? = null,
	@SerializedName("sessionType")
	private val sessionType: String? = null,
	@SerializedName("startTime")
	private val startTime: String? = null,
	@SerializedName("title")
	private val title: String? = null,
	@SerializedName("classId")
	private val classId: Int? = null,
	@SerializedName("subjectId")
	private val subjectId: Int? = null
)
