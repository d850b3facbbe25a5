/*
 * Holds the details attached to one user notification, filled from JSON by Gson through the keys
 * in the annotations, or partly built in code through the constructor. Only eight fields can be
 * set from the constructor; the others start null and get values only through deserialization.
 * equals and hashCode cover the same 27 fields, so equal instances hash alike and can serve as map
 * keys or set members. The getters at the end give some of the public flags other names without
 * storing anything.
 */
package com.ixrodor.features.userNotification.helper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each constructor parameter defaults to null, so an instance can be made with no arguments, and
 * named arguments can set any subset, such as only assignmentId and submissionId. The class is
 * Serializable, and every field is a Boolean, Int or String, so the whole object can go through
 * Java serialization.
 */
class UserNotificationDetailPojo(
    classRoomId: Int? = null,
    subjectId: Int? = null,
    roomId: String? = null,
    sessionStartDate: String? = null,
    sessionType: String? = null,
    assignmentName: String? = null,
    assignmentId: String? = null,
    submissionId: String? = null,
) : Serializable {
    /**
     * Every flag is a nullable Boolean: a missing JSON key leaves it null, which differs from
     * false both in equals and in the getters at the end.
     */
    @SerializedName("IsDeleted")
    val isDeleted: Boolean? = null

    @SerializedName("HasExpired")
    val hasExpired: Boolean? = null

    /**
     * Private fields are read only by equals, hashCode and toString, so they affect only
     * comparison and logging.
     */
    @SerializedName("UserId")
    private val userId: String? = null

    @SerializedName("ClassRoomId")
    val classRoomId: Int? = classRoomId

    @SerializedName("SubjectId")
    val subjectId: Int? = subjectId

    @SerializedName("ClassId")
    val classId: String? = null

    @SerializedName("AnnouncementId")
    val announcementId: Int? = null

    @SerializedName("IsGeneral")
    private val isGeneral: Boolean? = null

    @SerializedName("SubmittedDate")
    private val submittedDate: String? = null

    @SerializedName("AnnouncementEndDateTimeUTC")
    private val announcementEndDateTimeUTC: String? = null

    /**
     * roomId, sessionType and assignmentName take constructor values but are private, so code
     * outside the class cannot read them back.
     */
    @SerializedName("RoomId")
    private val roomId: String? = roomId

    @SerializedName("SessionName")
    private val sessionName: String? = null

    @SerializedName("SessionStartDate")
    val sessionStartDate: String? = sessionStartDate

    @SerializedName("SessionType")
    private val sessionType: String? = sessionType

    @SerializedName("Title")
    val title: String? = null

    @SerializedName("VideoId")
    val videoId: String? = null

    @SerializedName("TopicId")
    private val topicId: String? = null

    @SerializedName("ChapterId")
    private val chapterId: String? = null

    @SerializedName("SubjectName")
    private val subjectName: String? = null

    @SerializedName("IsClassActive")
    val isClassActive: Boolean? = null

    @SerializedName("AssignmentName")
    private val assignmentName: String? = assignmentName

    @SerializedName("AssignmentId")
    val assignmentId: String? = assignmentId

    @SerializedName("SubmissionId")
    val submissionId: String? = submissionId

    @SerializedName("ParentUserId")
    private val parentUserId: String? = null

    @SerializedName("ChildId")
    val childId: String? = null

    @SerializedName("ChildName")
    val childName: String? = null

    @SerializedName("IsParent")
    private val isParent: String? = null

    /**
     * Two instances are equal only when all 27 fields match, private ones included. Two instances
     * with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Shortcut for the same reference, skipping the 27 field comparisons.
        if (this === other) return true

        // Null or any other type falls to the else branch and gives false.
        return when (other) {
            is UserNotificationDetailPojo -> {
                // The chain returns false at the first field that differs and compares with
                // equals, so boxed Int and Boolean values match by value, and null matches only
                // null.
                if (this.isDeleted != other.isDeleted) false
                else if (this.hasExpired != other.hasExpired) false
                else if (this.userId != other.userId) false
                else if (this.classRoomId != other.classRoomId) false
                else if (this.subjectId != other.subjectId) false
                else if (this.classId != other.classId) false
                else if (this.announcementId != other.announcementId) false
                else if (this.isGeneral != other.isGeneral) false
                else if (this.submittedDate != other.submittedDate) false
                else if (this.announcementEndDateTimeUTC != other.announcementEndDateTimeUTC) false
                else if (this.roomId != other.roomId) false
                else if (this.sessionName != other.sessionName) false
                else if (this.sessionStartDate != other.sessionStartDate) false
                else if (this.sessionType != other.sessionType) false
                else if (this.title != other.title) false
                else if (this.videoId != other.videoId) false
                else if (this.topicId != other.topicId) false
                else if (this.chapterId != other.chapterId) false
                else if (this.subjectName != other.subjectName) false
                else if (this.isClassActive != other.isClassActive) false
                else if (this.assignmentName != other.assignmentName) false
                else if (this.assignmentId != other.assignmentId) false
                else if (this.submissionId != other.submissionId) false
                else if (this.parentUserId != other.parentUserId) false
                else if (this.childId != other.childId) false
                else if (this.childName != other.childName) false
                else this.isParent == other.isParent
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so an instance with every field
        // null hashes to 0: each step computes 31 * 0 + 0.
        var result: Int = isDeleted.hashCode()
        // Each step multiplies by 31 before adding, so moving a value to another field usually
        // changes the hash; with only hasExpired true and the rest null, result is 1231 after this
        // line and is then multiplied by 31 at every later step, wrapping on Int overflow.
        result = 31 * result + hasExpired.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + classRoomId.hashCode()
        result = 31 * result + subjectId.hashCode()
        result = 31 * result + classId.hashCode()
        result = 31 * result + announcementId.hashCode()
        result = 31 * result + isGeneral.hashCode()
        result = 31 * result + submittedDate.hashCode()
        result = 31 * result + announcementEndDateTimeUTC.hashCode()
        result = 31 * result + roomId.hashCode()
        result = 31 * result + sessionName.hashCode()
        result = 31 * result + sessionStartDate.hashCode()
        result = 31 * result + sessionType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + topicId.hashCode()
        result = 31 * result + chapterId.hashCode()
        result = 31 * result + subjectName.hashCode()
        result = 31 * result + isClassActive.hashCode()
        result = 31 * result + assignmentName.hashCode()
        result = 31 * result + assignmentId.hashCode()
        result = 31 * result + submissionId.hashCode()
        result = 31 * result + parentUserId.hashCode()
        result = 31 * result + childId.hashCode()
        result = 31 * result + childName.hashCode()
        result = 31 * result + isParent.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints values under their Kotlin property names, not the JSON keys, and includes private
        // fields; null fields print as null.
        return "UserNotificationDetailPojo(isDeleted=$isDeleted, hasExpired=$hasExpired, userId=$userId, classRoomId=$classRoomId, subjectId=$subjectId, classId=$classId, announcementId=$announcementId, isGeneral=$isGeneral, submittedDate=$submittedDate, announcementEndDateTimeUTC=$announcementEndDateTimeUTC, roomId=$roomId, sessionName=$sessionName, sessionStartDate=$sessionStartDate, sessionType=$sessionType, title=$title, videoId=$videoId, topicId=$topicId, chapterId=$chapterId, subjectName=$subjectName, isClassActive=$isClassActive, assignmentName=$assignmentName, assignmentId=$assignmentId, submissionId=$submissionId, parentUserId=$parentUserId, childId=$childId, isParent=$isParent)"
    }

    // The checks the notification list makes, under the names it reads: a page whose class is not
    // active is unavailable, a deleted item gets the delete dialog, an expired one the expired dialog.
    val isAvailable: Boolean? get() = isClassActive
    /**
     * Like isAvailable, these getters store nothing and read the field on every call, so a null
     * from the JSON reaches the caller as null, not false.
     */
    val isWebOnly: Boolean? get() = isDeleted
    val requiresDialog: Boolean? get() = hasExpired
}
