/*
 * Holds five optional values read or written by kotlinx.serialization under the given JSON keys;
 * any key missing from the input leaves its field null.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class SaveTestpaperPojo(

    @SerialName("embedToken")
    var embedToken: String? = null,

    @SerialName("message")
    var message: String? = null,

    @SerialName("paperId")
    var paperId: String? = null,

    @SerialName("status")
    var status: String? = null,

    @SerialName("testpaperHistoryId")
    var testpaperHistoryId: Int? = null,
)
