/*
 * Holds one timetable session as Gson reads it from JSON, each property bound to the key in its
 * SerializedName annotation. Every parameter has a default, so Gson can use the no-argument
 * constructor: scalars stay null when their key is missing, and the two lists start empty, though
 * an explicit JSON null still sets them to null. roomParticipants is typed Any, so Gson fills it
 * with generic values such as maps, strings and Doubles rather than typed objects.
 */
package com.ixrodor.features.timeTable.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.SessionAttachmentDetail
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie

/**
 * Keep stops code shrinking from removing or renaming this class, whose fields Gson reads and
 * writes by reflection.
 */
@Keep
data class SessionTimeTablePojo(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("roomId")
    var roomId: String? = null,

    @SerializedName("startDate")
    var startDate: String? = null,

    @SerializedName("endDate")
    var endDate: String? = null,

    @SerializedName("startTime")
    var startTime: String? = null,

    @SerializedName("endTime")
    var endTime: String? = null,

    @SerializedName("eventDuration")
    var eventDuration: Double? = null,

    @SerializedName("appendixStartTime")
    var appendixStartTime: Double? = null,

    @SerializedName("appendixEndTime")
    var appendixEndTime: Double? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("sessionType")
    var sessionType: String? = null,

    @SerializedName("externalLink")
    var externalLink: String? = null,

    @SerializedName("className")
    var className: String? = null,

    @SerializedName("subjectName")
    var subjectName: String? = null,

    @SerializedName("classId")
    var classId: Int? = null,

    @SerializedName("subjectId")
    var subjectId: Int? = null,

    @SerializedName("roomParticipants")
    var roomParticipants: ArrayList<Any> = ArrayList(),

    @SerializedName("participantType")
    var participantType: String? = null,

    @SerializedName("startTimeDate")
    var startTimeDate: String? = null,

    @SerializedName("endTimeDate")
    var endTimeDate: String? = null,

    @SerializedName("isRecurring")
    var isRecurring: Boolean? = null,

    @SerializedName("sessionId")
    var sessionId: String? = null,

    @SerializedName("attachments")
    var attachments: ArrayList<SessionAttachmentDetail> = ArrayList(),

    @SerializedName("signedCookie")
    var signedCookie: AnnouncementSignedCookie? = null,

    @SerializedName("roomDescription")
    var roomDescription: String? = null,

    )
