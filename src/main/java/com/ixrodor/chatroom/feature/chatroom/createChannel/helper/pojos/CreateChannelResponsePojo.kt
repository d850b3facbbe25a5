/*
 * Holds the JSON body of a create-channel response, which Gson fills by matching each
 * @SerializedName key to a property. Every property is nullable with a null default, so a key
 * absent from the JSON leaves null rather than failing. List properties typed List<Any?> keep
 * whatever Gson parses, such as maps for objects.
 */
package com.ixrodor.chatroom.feature.chatroom.createChannel.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreateChannelResponsePojo(
    @SerializedName("archievedBy")
    var archievedBy: List<Any?>? = null,
    @SerializedName("bannedUsers")
    var bannedUsers: List<Any?>? = null,
    @SerializedName("channelBy")
    var channelBy: String? = null,
    @SerializedName("channelFor")
    var channelFor: String? = null,
    @SerializedName("channelName")
    var channelName: String? = null,
    @SerializedName("channelType")
    var channelType: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("displayChannelName")
    var displayChannelName: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("invitedUsers")
    var invitedUsers: List<Any?>? = null,
    @SerializedName("isArchieved")
    var isArchieved: Boolean? = null,
    @SerializedName("isHidden")
    var isHidden: Boolean? = null,
    @SerializedName("isIgnored")
    var isIgnored: Boolean? = null,
    @SerializedName("kickedUsers")
    var kickedUsers: List<Any?>? = null,
    @SerializedName("roles")
    var roles: List<Any?>? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("users")
    var users: List<Any?>? = null,
    @SerializedName("__v")
    var v: Int? = null
)
