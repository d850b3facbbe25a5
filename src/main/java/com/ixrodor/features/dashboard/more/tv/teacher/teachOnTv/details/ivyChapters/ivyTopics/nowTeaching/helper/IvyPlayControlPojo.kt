/*
 * Describes playback for one video: its id, whether it is playing, and a Float time. Gson maps it
 * from JSON, and it can travel in Android parcels.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.io.Serializable

/**
 * All three properties are val. isPlaying is non-null with a false default, and currentTime
 * defaults to 0f yet may still be null.
 */
@Keep
@Parcelize
data class IvyPlayControlPojo(
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("isPlaying")
    val isPlaying: Boolean = false,
    @SerializedName("currentTime")
    val currentTime: Float? = 0f,
) : Serializable, Parcelable
