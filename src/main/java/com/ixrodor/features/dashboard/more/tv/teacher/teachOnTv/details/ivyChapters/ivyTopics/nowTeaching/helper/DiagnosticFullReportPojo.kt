/*
 * Holds the ids of a class, subject, chapter, video and interaction plus a video title. All are
 * nullable and null by default, so any subset can be filled, and Parcelize generates the
 * Parcelable code.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.io.Serializable

@Keep
@Parcelize
data class DiagnosticFullReportPojo(
    @SerializedName("classId")
    var classId: String? = null,
    @SerializedName("subjectId")
    var subjectId: String? = null,
    @SerializedName("chapterId")
    var chapterId: String? = null,
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("videoTitle")
    var videoTitle: String? = null,
    @SerializedName("interactionId")
    var interactionId: String? = null,
) : Serializable, Parcelable
