/*
 * Holds one chapter's details and its nested topic list as an immutable value that Gson can fill
 * from JSON and Android can pass between components as a Parcelable.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from renaming these fields, which Gson matches by name; every field
 * defaults to null, so any missing JSON key stays null.
 */
@Keep
@Parcelize
data class TvChapterPojo(
    @field:Expose val chapterId: String? = null,
    @field:Expose val chapterName: String? = null,
    @field:Expose val mastery: Int? = null,
    @field:Expose val completion: Int? = null,
    @field:Expose val photoUrl: String? = null,
    @field:Expose val isWorkedExample: Boolean? = null,
    @field:Expose val isChapterActive: Boolean? = null,
    @field:Expose val topics: List<TvTopicPojo>? = null
) : Parcelable
