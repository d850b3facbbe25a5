/*
 * Holds two nullable chatroom feature flags that Gson reads from matching JSON keys, and it is
 * Parcelable so it can be passed between Android components.
 */
package com.ixrodor.features.login.helper

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Chatroom(
    @SerializedName("enableAttachment")
    @Expose
    val enableAttachment: Boolean? = false,

    @SerializedName("enableChatroom")
    @Expose
    val enableChatroom: Boolean? = false
) : Parcelable
