/*
 * Holds one suggested search term, parsed by Gson from the "name" key.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestedResult(

    @field:SerializedName("name")
    val name: String? = null,

)
