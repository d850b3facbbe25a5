/*
 * Wraps one whiteboard socket message: the sending device's id and, under the JSON key "data", the
 * line payload.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.whiteboard.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SocketMessage(

    @SerializedName("deviceId")
    var deviceId: String? = null,

    @SerializedName("data")
    var lines: TestLineData? = null,

    )
