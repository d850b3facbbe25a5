/*
 * Holds one parent's details as Gson maps them from the serialized names; only parentName is
 * public, and the other fields stay private to the data class.
 */
package com.ixrodor.features.parentDashboard.activity.teacherHelper.pojos

import com.google.gson.annotations.SerializedName

data class ParentDetailPojo(
    @SerializedName("userId") private val userId: Int? = null,
    @SerializedName("parentId") private val parentId: Int? = null,
    @SerializedName("parentName") val parentName: String? = null,
    @SerializedName("photoUrl") private val photoUrl: String? = null,
    @SerializedName("phoneNumber") private val phoneNumber: String? = null,
    @SerializedName("emailAddress") private val emailAddress: String? = null,
)
