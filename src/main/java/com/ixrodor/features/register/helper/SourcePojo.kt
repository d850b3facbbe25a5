/*
 * Carries one source entry, its id and sources text, which Gson reads from JSON.
 */
package com.ixrodor.features.register.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SourcePojo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("sources")
    var sources: String? = null
)
