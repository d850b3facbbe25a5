/*
 * Gson fills these fields from the JSON keys named in SerializedName. The private setters leave
 * Kotlin callers read-only access, while Gson writes the fields by reflection. Every field is
 * nullable and stays null when its key is absent, so a reader must null-check whichever fields its
 * event type uses.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

/**
 * The parameters of one activity-log event; which fields are filled depends on the event type.
 */
class ParametersPojo {
    @SerializedName("value")
    var value: Int? = null
        private set

    @SerializedName("sessionName")
    var sessionName: String? = null
        private set

    @SerializedName("startTime")
    var startTime: String? = null
        private set

    @SerializedName("endTime")
    var endTime: String? = null
        private set

    /**
     * A Boolean? so an absent flag (null) stays apart from false.
     */
    @SerializedName("recurring")
    var recurring: Boolean? = null
        private set

    @SerializedName("assignmentTitle")
    var assignmentTitle: String? = null
        private set

    @SerializedName("videoTitle")
    var videoTitle: String? = null
        private set

    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("masteryLabel")
    var masteryLabel: String? = null
        private set

    /**
     * A Double, unlike the Int counts, so fractional values are kept.
     */
    @SerializedName("percentage")
    var percentage: Double? = null
        private set

    @SerializedName("testPaperName")
    var testPaperName: String? = null
        private set

    @SerializedName("testPaperSubject")
    var testPaperSubject: String? = null
        private set

    /**
     * Both marks are Double?; a caller computing a ratio has to handle a null or zero totalMarks.
     */
    @SerializedName("obtainedMarks")
    var obtainedMarks: Double? = null
        private set

    @SerializedName("totalMarks")
    var totalMarks: Double? = null
        private set

    @SerializedName("contentTitle")
    var contentTitle: String? = null
        private set

    /**
     * A count, as an Int?, beside contentTitle for events that name content.
     */
    @SerializedName("contentCount")
    var contentCount: Int? = null
        private set

    /**
     * Numeric credits, with creditsLabel carrying the text shown for them.
     */
    @SerializedName("credits")
    var credits: Int? = null
        private set

    @SerializedName("creditsLabel")
    var creditsLabel: String? = null
        private set

    @SerializedName("bookTitle")
    var bookTitle: String? = null
        private set

    @SerializedName("chatroomName")
    var chatroomName: String? = null
        private set

    /**
     * A page count as an Int?; null when the event has no pages.
     */
    @SerializedName("pages")
    var pages: Int? = null
        private set
}
