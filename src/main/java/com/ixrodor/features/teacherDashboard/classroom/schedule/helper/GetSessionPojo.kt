/*
 * Wraps one session record under the JSON key data, held privately with no accessor.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.helper

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class GetSessionPojo {

    @SerializedName("data")
    private var data: GetSessionItemPojo? = null
}
