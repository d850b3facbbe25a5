/*
 * Holds a video id and its resource list, both defaulting to empty.
 */
package com.ixrodor.ivy.wokers

import androidx.annotation.Keep

@Keep
data class IvyResourceWorkerPojo(
    val videoId: String? = null,
    val resources: List<String> = emptyList()
)
