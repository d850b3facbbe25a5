/*
 * Holds one user-video interaction record that Gson can map from JSON and Android can pass as a
 * Parcelable; every field defaults to null, so missing JSON keys leave fields null.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming these fields, which would break Gson's name-based JSON
 * mapping.
 */
@Keep
@Parcelize
data class TvVideoInteractionPojo(
    @Expose val userId: Int? = null,
    @Expose val videoId: String? = null,
    @Expose val time: Int? = null,
    @Expose val finished: Boolean? = null,
    @Expose val createdAt: String? = null,
    @Expose val updatedAt: String? = null,
    @Expose val reportStatus : String? = null,
    @Expose val completionPercentage: Int? = null,
    @Expose val endOfLessonQuizCount: Int? = null,
    @Expose val reports : List<TvReportPojo>? = null
) : Parcelable
