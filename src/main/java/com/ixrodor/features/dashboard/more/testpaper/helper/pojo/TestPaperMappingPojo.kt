/*
 * Serializable Gson model pairing a test-paper subject id with an isMapped flag; both are
 * nullable, so an unset flag stays distinct from false.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TestPaperMappingPojo(
    @SerializedName("testPaperSubjectId")
    var testPaperSubjectId: String? = null,

    @SerializedName("isMapped")
    var isMapped: Boolean? = null
) : Serializable
