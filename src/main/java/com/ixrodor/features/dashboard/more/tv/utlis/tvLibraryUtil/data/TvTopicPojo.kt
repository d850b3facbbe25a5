/*
 * Holds one topic with its mastery, completion and nested list of TvVideoPojo, which is parcelled
 * along with the topic.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an absent videos list stays null rather than empty.
 */
@Keep
@Parcelize
data class TvTopicPojo (

    @Expose
    val id: String? = null,

    @Expose
    val topicName : String? = null,

    @Expose
    val mastery : Int? = null,

    @Expose
    val completion : Int? = null,

    @Expose
    val videos : List<TvVideoPojo>? = null

) : Parcelable
