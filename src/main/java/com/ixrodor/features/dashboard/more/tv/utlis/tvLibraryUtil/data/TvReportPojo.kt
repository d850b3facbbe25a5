/*
 * Holds one report record as an immutable value that Gson can fill and Android can pass as a
 * Parcelable; every field is nullable and defaults to null.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming these fields, which reflection-based Gson mapping needs.
 */
@Keep
@Parcelize
data class TvReportPojo (

    @Expose
    val videoId: String? = null,

    @Expose
    val interactionId : String? = null,

    @Expose
    val interactionDate : String? = null,

    @Expose
    val diagnosticRemarks : String? = null,

    @Expose
    val mastery : Int? = null,

    @Expose
    val quizTime : Int? = null

) : Parcelable
