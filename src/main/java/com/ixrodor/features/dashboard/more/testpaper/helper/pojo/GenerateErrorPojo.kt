/*
 * Carries a generation error reply with a message and per-section errors, either null when the
 * JSON leaves it out.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GenerateErrorPojo(
    @SerialName(value = "message")
    var message: String? = null,

    @SerialName(value = "sectionErrors")
    var sectionErrors: List<SectionError>? = null,

    ) {
    /**
     * Renders sectionErrors through the list's own toString.
     */
    override fun toString(): String {
        return "GenerateErrorPojo(message=$message, sectionErrors=$sectionErrors)"
    }
}
