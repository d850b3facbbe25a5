/*
 * Gson request body for submitting an assignment. Remarks, rich-text answers, ids and links are
 * fixed at construction. interactionId and videoId default to null and can be filled in later
 * through the two setters, which are the only way to change them because every property is
 * private.
 */
package com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.helper.pojo

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo

data class SubmitAssignmentDAO constructor(
        @SerializedName("studentRemarks") private var studentRemarks: String?,
        @SerializedName("assignmentId") private var assignmentId: String?,
        @SerializedName("submissionId") private var submissionId: String?,
        @SerializedName("richTextAssignment") private var richTextAssignment: String?,
        @SerializedName("studentRichTextAssignment") private var studentRichTextAssignment: String?,
        @SerializedName("classId") private var classId : String?,
        @SerializedName("submissionLinks") private var submissionLinks: List<AssignmentsLinksPojo>?,
        @SerializedName("interactionId") private var interactionId : String? = null,
        @SerializedName("videoId") private var videoId : String? = null
){
        /**
         * Passing null clears a value set earlier.
         */
        fun setInteractionId(interactionId:String?){
                this.interactionId = interactionId

        }
        fun setVideoId(videoId:String?){
                this.videoId= videoId

        }
}
