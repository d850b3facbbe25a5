/*
 * Holds one classroom session as a plain data record that Gson fills from JSON, with each property
 * bound to a fixed JSON key by its SerializedName annotation. Times, dates and time zones stay as
 * raw strings, so any parsing or formatting happens wherever the object is read. Every property is
 * nullable and defaults to null, so a key missing from the response leaves that property null
 * rather than failing. Because the class is Serializable, Java serialization of an instance also
 * requires the nested Participants, SessionAttachmentDetail and AnnouncementSignedCookie objects
 * it holds to be serializable.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.AnnouncementSignedCookie
import com.ixrodor.features.teacherDashboard.classroom.schedule.helper.Participants
import java.io.Serializable

/**
 * Keep stops code shrinking from stripping or renaming this class and its members, which Gson
 * reaches only through reflection. Since every constructor parameter has a default, Kotlin also
 * emits a no-argument constructor, which Gson uses before setting fields from the JSON. Every
 * property is a mutable var except externalUri, which is val and so cannot be changed through
 * Kotlin code after construction; data-class equality and copy cover all of the properties.
 */
@Keep
data class ClassroomSessionPojo(
    @SerializedName("id"                            ) var id                              : String?                              = null,
    @SerializedName("name"                          ) var name                            : String?                              = null,
    @SerializedName("roomId"                        ) var roomId                          : String?                              = null,
    @SerializedName("description"                          ) var description                            : String?                              = null,
    @SerializedName("startTime"                       ) var startTime                    : String?                              = null,
    @SerializedName("endTime"                     ) var endTime                  : String?                              = null,
    @SerializedName("isRecurring"                  ) var isRecurring               : Boolean?                             = null,
    @SerializedName("sessionType"              ) var sessionType                     : String?                              = null,
    @SerializedName("hasRecording"                       ) var hasRecording                        : Boolean?                             = null,
    @SerializedName("hasAttendanceData"                     ) var hasAttendanceData                   : Boolean?                             = null,
    @SerializedName("present"                     ) var present                   : Int?                                 = null,
    @SerializedName("externalRecordingDesc"                      ) var externalRecordingDesc                        : String?                              = null,
    @SerializedName("total"               ) var total             : Int?                                 = null,
    @SerializedName("createdBy"        ) var createdBy             : Int?                                 = null,
    @SerializedName("endDate"      ) var endDate          : String?                              = null,
    @SerializedName("participantType" ) var participantType        : String?                              = null,
    @SerializedName("participants"      ) var participants              : Participants?               = null,
    @SerializedName("recurring"      ) var recurring              : String?               = null,
    @SerializedName("sessionAttachmentDetails" ) var sessionAttachmentDetails       : List<SessionAttachmentDetail>? = null,
    @SerializedName("sessionDescription"       ) var sessionDescription             : String?                                = null,
    @SerializedName("timeZone"  ) var timeZone           : String?                              = null,
    @SerializedName("timeZoneAbr"              ) var timeZoneAbr            : String?                              = null,
    @SerializedName("signedCookie"           ) var signedCookie                 : AnnouncementSignedCookie? = null,
    @SerializedName("externalUri"           ) val externalUri         : String? = null
):Serializable
