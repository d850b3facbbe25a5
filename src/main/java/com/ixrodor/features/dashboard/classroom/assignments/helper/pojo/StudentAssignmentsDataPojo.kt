/*
 * Holds one assignment entry as Gson maps it from JSON, with each field filled from the key in its
 * @SerializedName and left null when that key is absent. It is Serializable, so a whole entry can
 * be passed or stored as one object, and StudentAssignmentsPojo carries a list of these whose
 * equality rests on the equals and hashCode here. Those two methods use the same 28 fields in the
 * same order, and the read-only properties at the end are computed from fields on each call.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StudentAssignmentsDataPojo : Serializable {
    /**
     * The JSON key and the Kotlin name differ here, so any code that builds or reads this JSON by
     * hand must use "assignmentId", not "id".
     */
    @SerializedName("assignmentId")
    var id: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("classId")
    var classId: String? = null

    @SerializedName("timeZone")
    var timeZone: String? = null

    @SerializedName("timeZoneAbr")
    var timeZoneAbr: String? = null

    @SerializedName("deadline")
    var deadline: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("assignmentStatus")
    var assignmentStatus: String? = null

    /**
     * The payload key is spelled "publisionStatus"; changing the annotation to any other spelling
     * would leave publishStatus null on every parse.
     */
    @SerializedName("publisionStatus")
    var publishStatus: String? = null

    @SerializedName("submissionStatus")
    var submissionStatus: String? = null

    @SerializedName("submissionId")
    var submissionId: String? = null

    @SerializedName("grade")
    var grade: String? = null

    @SerializedName("gradingDescription")
    var gradingDescription: String? = null

    @SerializedName("gradingTypeId")
    var gradingTypeId: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Nullable, so a missing key stays null rather than false; a check on this field has to treat
     * null and false as separate states.
     */
    @SerializedName("isScheduled")
    var isScheduled: Boolean? = null

    @SerializedName("links")
    var links: List<AssignmentsLinksPojo>? = null

    @SerializedName("serviceType")
    var serviceType: String? = null

    /**
     * Typed as Any, so Gson fills it with its generic structures (maps, lists, strings, Double for
     * numbers, booleans), and readers must cast or re-parse it.
     */
    @SerializedName("serviceData")
    var serviceData: Any? = null

    @SerializedName("richTextAssignment")
    var richTextAssignment: String? = null

    @SerializedName("report")
    var report: List<Report>? = null

    @SerializedName("availableAt")
    var availableAt: String? = null

    // Filled from the teacher's assignment summary when the report screen opens the assignment.
    @SerializedName("subjectName")
    var subjectName: String? = null

    @SerializedName("classroomName")
    var classroomName: String? = null

    @SerializedName("className")
    var className: String? = null

    @SerializedName("instructions")
    var instructions: String? = null

    /**
     * Field-by-field value equality over all 28 properties; the links and report lists match only
     * when they hold equal elements in the same order, judged by those element types' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StudentAssignmentsDataPojo) return false

        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (classId != other.classId) return false
        if (timeZone != other.timeZone) return false
        if (timeZoneAbr != other.timeZoneAbr) return false
        if (deadline != other.deadline) return false
        if (description != other.description) return false
        if (title != other.title) return false
        if (status != other.status) return false
        if (assignmentStatus != other.assignmentStatus) return false
        if (publishStatus != other.publishStatus) return false
        if (submissionStatus != other.submissionStatus) return false
        if (submissionId != other.submissionId) return false
        if (grade != other.grade) return false
        if (gradingDescription != other.gradingDescription) return false
        if (gradingTypeId != other.gradingTypeId) return false
        if (name != other.name) return false
        if (isScheduled != other.isScheduled) return false
        if (links != other.links) return false
        if (serviceType != other.serviceType) return false
        if (serviceData != other.serviceData) return false
        if (richTextAssignment != other.richTextAssignment) return false
        if (report != other.report) return false
        if (availableAt != other.availableAt) return false
        if (subjectName != other.subjectName) return false
        if (classroomName != other.classroomName) return false
        if (className != other.className) return false
        if (instructions != other.instructions) return false

        return true
    }

    /**
     * Mixes the same fields in the same order as equals, counting null as 0, so equal objects get
     * equal hashes. Example: with only id = "a" set, the result starts at 97 and each later step
     * multiplies by 31, giving 97·31^27 wrapped to Int. Because every field is a var, changing one
     * after the object is placed in a HashSet or used as a HashMap key leaves it stored under its
     * old hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (classId?.hashCode() ?: 0)
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + (timeZoneAbr?.hashCode() ?: 0)
        result = 31 * result + (deadline?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (assignmentStatus?.hashCode() ?: 0)
        result = 31 * result + (publishStatus?.hashCode() ?: 0)
        result = 31 * result + (submissionStatus?.hashCode() ?: 0)
        result = 31 * result + (submissionId?.hashCode() ?: 0)
        result = 31 * result + (grade?.hashCode() ?: 0)
        result = 31 * result + (gradingDescription?.hashCode() ?: 0)
        result = 31 * result + (gradingTypeId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isScheduled?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        result = 31 * result + (serviceData?.hashCode() ?: 0)
        result = 31 * result + (richTextAssignment?.hashCode() ?: 0)
        result = 31 * result + (report?.hashCode() ?: 0)
        result = 31 * result + (availableAt?.hashCode() ?: 0)
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (classroomName?.hashCode() ?: 0)
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (instructions?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every field, including links and report through their elements' own toString, but not
     * the derived properties below, which only repeat fields.
     */
    override fun toString(): String {
        return "StudentAssignmentsDataPojo(id=$id, createdAt=$createdAt, classId=$classId, timeZone=$timeZone, timeZoneAbr=$timeZoneAbr, deadline=$deadline, description=$description, title=$title, status=$status, assignmentStatus=$assignmentStatus, publishStatus=$publishStatus, submissionStatus=$submissionStatus, submissionId=$submissionId, grade=$grade, gradingDescription=$gradingDescription, gradingTypeId=$gradingTypeId, name=$name, isScheduled=$isScheduled, links=$links, serviceType=$serviceType, serviceData=$serviceData, richTextAssignment=$richTextAssignment, report=$report, availableAt=$availableAt, subjectName=$subjectName, classroomName=$classroomName, className=$className, instructions=$instructions)"
    }

    // Names the details screen reads: the key "assignmentId" fills id, and the open/closed state is
    // the assignment status.
    val assignmentId: String? get() = id
    val availability: String? get() = assignmentStatus
    /**
     * These getters have no backing field, so Gson neither reads nor writes them, and each call
     * returns the current value of the field it mirrors.
     */
    val assignedDate: String? get() = availableAt
    val type: String? get() = serviceType
}
