/*
 * Holds one subject's summary, including mastery, completion, watch time, report count and
 * chapters, as an immutable record that Gson can fill and Android can pass as a Parcelable.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TvIvyAverageTreePojo(
    @Expose
    val id: String? = null,

    @Expose
    val subjectName: String? = null,

    @Expose
    val className: String? = null,

    @Expose
    val mastery: Int? = null,

    @Expose
    val completion: Int? = null,

    @Expose
    val subjectDescription: String? = null,

    @Expose
    val photoUrl: String? = null,

    @Expose
    val totalVideoWatchedTimeInSeconds: Int? = null,

    @Expose
    val totalReportCount: Int? = null,

    @Expose
    val chapters: List<TvChapterPojo>? = null
) : Parcelable
