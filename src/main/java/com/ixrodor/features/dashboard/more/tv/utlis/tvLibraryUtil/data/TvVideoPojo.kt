/*
 * Holds one TV video's metadata and a viewer's progress on it as a Gson-mapped, Parcelable value.
 * Every field is nullable and defaults to null, so JSON keys that are absent stay null.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches to JSON keys by
 * reflection. Parcelize generates the parcel code, so instances can travel in Bundles or Intents.
 */
@Keep
@Parcelize
data class TvVideoPojo(
    @Expose
    val videoId: String? = null,
    @Expose
    val videoTitle: String? = null,
    @Expose
    val description: String? = null,
    @Expose
    val videoDuration: Double? = null,
    @Expose
    val thumbNailUrl: String? = null,
    @Expose
    val previewClipUrl: String? = null,
    @Expose
    val viewCount: Int? = null,
    @Expose
    val reportCount: Int? = null,
    @Expose
    val elapsedTime: Int? = null,
    @Expose
    val masteryStatus: String? = null,
    @Expose
    val completionStatus: String? = null,
    @Expose
    val percentageCompleted: Int? = null,
    @Expose
    val masteryLevel: Int? = null,
    @Expose
    val firstViewedDate: String? = null,
    @Expose
    val isRecommended: Boolean? = null,
    @Expose
    val isWorkedExample: Boolean? = null,
    @Expose
    val isActive: Boolean? = null,
    @Expose
    val hasEndOfLessonQuiz: Boolean? = null,
    @Expose
    val videoInteraction: List<TvVideoInteractionPojo>? = null
) : Parcelable
