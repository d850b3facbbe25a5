/*
 * Pairs a subject with nullable completion and mastery scores that Gson reads from JSON, either of
 * which may be absent.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubjectCardPojo(
    @SerializedName("subject")
    val subject: SubjectPojo,

    @SerializedName("completion")
    val completion: Double?,

    @SerializedName("mastery")
    val mastery: Double?
) : Serializable
