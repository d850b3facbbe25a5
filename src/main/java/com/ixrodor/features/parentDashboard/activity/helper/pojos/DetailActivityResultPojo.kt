/*
 * One page of activity results: day entries under "data" plus toTimeStamp and limit. Defaults give
 * a no-arg constructor, so a missing "data" key leaves an empty list.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class DetailActivityResultPojo(
    @SerializedName("data")
    var detailActivities: ArrayList<DetailActivityPojo> = arrayListOf(),
    @SerializedName("toTimeStamp")
    var toTimeStamp: String? = null,
    @SerializedName("limit")
    var limit: Int? = null
) : Serializable
