/*
 * Models a serializable response with an optional error, a generated flag and a result, each null
 * when missing.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GenerateTestpaperPojo(
    var error: GenerateErrorPojo? = null,var generated: Boolean? = null,var result: GenerateTestpaperResult? = null
)
