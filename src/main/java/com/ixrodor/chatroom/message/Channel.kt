/*
 * Holds one chat channel's state as decoded from JSON. Every field is nullable and defaults to
 * null, so a missing key leaves that field null. Equality, hashing and text form are written out
 * by hand over the same fourteen fields in the same order, so adding a field means updating the
 * constructor, equals, hashCode and toString together.
 */
package com.ixrodor.chatroom.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Channel constructor(
        @SerializedName("channelType")
        var channelType: String? = null,
        @SerializedName("disabled")
        var disabled: Boolean? = null,
        @SerializedName("isIgnored")
        var isIgnored: Boolean? = null,
        @SerializedName("isHidden")
        var isHidden : Boolean? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("isPasscodeRequired")
        var isPasscodeRequired: Boolean? = null,
        @SerializedName("isUserCreatedChannel")
        var isUserCreatedChannel: Boolean? = null,
        @SerializedName("isViewMode")
        var isViewMode: Boolean? = null,
        @SerializedName("channelFor")
        var channelFor: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("role")
        var role: String? = null,
        @SerializedName("unreadCount")
        var unreadCount: Int? = null,
        @SerializedName("blockedBy")
        var blockedBy: String? = null,
        @SerializedName("isOnline")
        var isOnline: Boolean? = null
) : Serializable {
    /**
     * Compares every field by value. Kotlin's != on nullable types calls equals, so two nulls
     * count as equal and two channels with all fields null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // A null or non-Channel argument fails here.
        if (other !is Channel) return false

        if (channelType != other.channelType) return false
        if (disabled != other.disabled) return false
        if (isIgnored != other.isIgnored) return false
        if (isHidden != other.isHidden) return false
        if (id != other.id) return false
        if (isPasscodeRequired != other.isPasscodeRequired) return false
        if (isUserCreatedChannel != other.isUserCreatedChannel) return false
        if (isViewMode != other.isViewMode) return false
        if (channelFor != other.channelFor) return false
        if (name != other.name) return false
        if (role != other.role) return false
        if (unreadCount != other.unreadCount) return false
        if (blockedBy != other.blockedBy) return false
        if (isOnline != other.isOnline) return false

        return true
    }

    /**
     * Combines the same fields as equals, so equal channels hash alike, and each null adds 0, so
     * an all-null channel hashes to 0. The fields are var, so changing one after using a channel
     * as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        // Each later step multiplies by 31 and adds the next field's hash, and Int overflow simply
        // wraps.
        var result = channelType?.hashCode() ?: 0
        result = 31 * result + (disabled?.hashCode() ?: 0)
        result = 31 * result + (isIgnored?.hashCode() ?: 0)
        result = 31 * result + (isHidden?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isPasscodeRequired?.hashCode() ?: 0)
        result = 31 * result + (isUserCreatedChannel?.hashCode() ?: 0)
        result = 31 * result + (isViewMode?.hashCode() ?: 0)
        result = 31 * result + (channelFor?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (unreadCount?.hashCode() ?: 0)
        result = 31 * result + (blockedBy?.hashCode() ?: 0)
        result = 31 * result + (isOnline?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists each field as "name : value" joined by commas, with no class name, and missing fields
     * print as null.
     */
    override fun toString(): String {
        return "channelType : $channelType, " +
                "disabled : $disabled, " +
                "isIgnored : $isIgnored, " +
                "isHidden : $isHidden, " +
                "id : $id, " +
                "isPasscodeRequired : $isPasscodeRequired, " +
                "isUserCreatedChannel : $isUserCreatedChannel, " +
                "isViewMode : $isViewMode, " +
                "channelFor : $channelFor, " +
                "name : $name, " +
                "role : $role, " +
                "unreadCount : $unreadCount, " +
                "blockedBy : $blockedBy, " +
                "isOnline : $isOnline"
    }
}
