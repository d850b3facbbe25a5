/*
 * One start–end segment inside a request's `timeLine` list, serialized by Gson under these key
 * names.
 */
package com.ixrodor.ivy.interactions.helpers.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimelinePojo(
    @SerializedName("startTimeLine")
    var startTimeLine: Double? = null,
    @SerializedName("endTimeLine")
    var endTimeLine: Double? = null
)
