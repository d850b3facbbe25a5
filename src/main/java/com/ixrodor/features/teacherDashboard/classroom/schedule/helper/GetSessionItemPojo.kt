/*
 * Maps one session record from JSON through Gson, with every property nullable so that a missing
 * or null key leaves it null. Stored fields keep the JSON key names, and read-only aliases then
 * expose some of them under the names the form uses, storing nothing themselves. Private fields
 * have no accessor, yet equals, hashCode and toString use them along with the public ones.
 * Equality and hashing walk all twenty-six stored fields in the same order, so equal instances
 * always share a hash.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.helper

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.SessionAttachmentDetail

@StabilityInferred(parameters = 0)
class GetSessionItemPojo {
    /**
     * Private with no getter, like the other private fields here, so it matters only to equality,
     * hashing and the text form.
     */
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("roomId")
    private var roomId: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("startTime")
    val startTime: String? = null

    @SerializedName("endTime")
    val endTime: String? = null

    @SerializedName("endDate")
    val endDate: String? = null

    @SerializedName("passCode")
    private var passCode: String? = null

    @SerializedName("roomType")
    private var roomType: String? = null

    /**
     * Typed Any?, so Gson keeps whatever JSON shape arrives, such as a list, an object or a
     * number, and comparisons depend on that shape's own equals.
     */
    @SerializedName("recurring")
    val recurring: Any? = null

    @SerializedName("timeZone")
    val timeZone: String? = null

    @SerializedName("sessionType")
    val sessionType: String? = null

    @SerializedName("timeZoneAbr")
    private var timeZoneAbr: String? = null

    @SerializedName("externalUri")
    val externalUri: String? = null

    @SerializedName("createdBy")
    private var createdBy: Int? = null

    @SerializedName("isRecurring")
    val isRecurring: Boolean? = null

    /**
     * Equality and hashing of this field rely on the Participants type's own equals and hashCode.
     */
    @SerializedName("participants")
    val participants: Participants? = null

    @SerializedName("externalRecordingDesc")
    private var externalRecordingDesc: Any? = null

    @SerializedName("hasAttendanceData")
    private var hasAttendanceData: Boolean? = null

    @SerializedName("hasRecording")
    private var hasRecording: Boolean? = null

    @SerializedName("participantType")
    val participantType: String? = null

    @SerializedName("present")
    private var present: Int? = null

    @SerializedName("sessionAttachmentDetails")
    val sessionAttachmentDetails: List<SessionAttachmentDetail>? = null

    @SerializedName("sessionDescription")
    val sessionDescription: String? = null

    @SerializedName("signedCookie")
    private var signedCookie: Any? = null

    @SerializedName("total")
    private var total: Int? = null

    // The session form reads the fields under these names.
    val title: String? get() = name
    val link: String? get() = externalUri
    val sessionFor: String? get() = participantType
    val attachments: List<SessionAttachmentDetail>? get() = sessionAttachmentDetails
    val timezone: String? get() = timeZone
    /**
     * Passes isRecurring through untouched, so null means the key was absent or null, not false.
     */
    val isRepeat: Boolean? get() = isRecurring
    val repeatUntil: String? get() = endDate
    /**
     * Has no fixed type, so a reader must check what it holds before casting it.
     */
    val selectedDays: Any? get() = recurring

    /**
     * Returns false at the first differing field and true only when all twenty-six match, so two
     * objects parsed from identical JSON compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSessionItemPojo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (roomId != other.roomId) return false
        if (description != other.description) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (endDate != other.endDate) return false
        if (passCode != other.passCode) return false
        if (roomType != other.roomType) return false
        // Because recurring is untyped, this uses the runtime object's equals; two Gson lists with
        // the same elements in the same order are equal.
        if (recurring != other.recurring) return false
        if (timeZone != other.timeZone) return false
        if (sessionType != other.sessionType) return false
        if (timeZoneAbr != other.timeZoneAbr) return false
        if (externalUri != other.externalUri) return false
        if (createdBy != other.createdBy) return false
        if (isRecurring != other.isRecurring) return false
        if (participants != other.participants) return false
        if (externalRecordingDesc != other.externalRecordingDesc) return false
        if (hasAttendanceData != other.hasAttendanceData) return false
        if (hasRecording != other.hasRecording) return false
        if (participantType != other.participantType) return false
        if (present != other.present) return false
        // Lists compare element by element in order, so the same attachments in another order make
        // the sessions unequal.
        if (sessionAttachmentDetails != other.sessionAttachmentDetails) return false
        if (sessionDescription != other.sessionDescription) return false
        if (signedCookie != other.signedCookie) return false
        if (total != other.total) return false

        return true
    }

    /**
     * Folds each field in the same order as equals, taking 31 times the running result plus the
     * field's hash, with null counting as 0. With only name set to "A" (hash 65), the result is 65
     * times 31 to the 24th, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (passCode?.hashCode() ?: 0)
        result = 31 * result + (roomType?.hashCode() ?: 0)
        result = 31 * result + (recurring?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + (sessionType?.hashCode() ?: 0)
        result = 31 * result + (timeZoneAbr?.hashCode() ?: 0)
        result = 31 * result + (externalUri?.hashCode() ?: 0)
        // An Int's hash is its own value, so the number is added directly.
        result = 31 * result + (createdBy ?: 0)
        result = 31 * result + (isRecurring?.hashCode() ?: 0)
        result = 31 * result + (participants?.hashCode() ?: 0)
        result = 31 * result + (externalRecordingDesc?.hashCode() ?: 0)
        result = 31 * result + (hasAttendanceData?.hashCode() ?: 0)
        result = 31 * result + (hasRecording?.hashCode() ?: 0)
        result = 31 * result + (participantType?.hashCode() ?: 0)
        result = 31 * result + (present ?: 0)
        result = 31 * result + (sessionAttachmentDetails?.hashCode() ?: 0)
        result = 31 * result + (sessionDescription?.hashCode() ?: 0)
        result = 31 * result + (signedCookie?.hashCode() ?: 0)
        result = 31 * result + (total ?: 0)
        return result
    }

    /**
     * Prints all twenty-six fields in declaration order, private ones included; a null field shows
     * as the text null.
     */
    override fun toString(): String {
        return "GetSessionItemPojo(id=$id, name=$name, roomId=$roomId, description=$description, " +
                "startTime=$startTime, endTime=$endTime, endDate=$endDate, passCode=$passCode, " +
                "roomType=$roomType, recurring=$recurring, timeZone=$timeZone, sessionType=$sessionType, " +
                "timeZoneAbr=$timeZoneAbr, externalUri=$externalUri, createdBy=$createdBy, " +
                "isRecurring=$isRecurring, participants=$participants, externalRecordingDesc=$externalRecordingDesc, " +
                "hasAttendanceData=$hasAttendanceData, hasRecording=$hasRecording, participantType=$participantType, " +
                "present=$present, sessionAttachmentDetails=$sessionAttachmentDetails, sessionDescription=$sessionDescription, " +
                "signedCookie=$signedCookie, total=$total)"
    }
}
