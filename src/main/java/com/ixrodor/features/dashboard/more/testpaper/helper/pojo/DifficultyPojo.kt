/*
 * Holds a difficulty entry whose id and name both default to null when the JSON omits them.
 */
package com.ixrodor.features.dashboard.more.testpaper.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DifficultyPojo(
    @SerialName(value = "id")
    var id: String? = null,

    @SerialName(value = "name")
    var name: String? = null,

    ) {
    /**
     * Gives the same text as the generated data-class form for these two fields.
     */
    override fun toString(): String {
        return "DifficultyPojo(id=$id, name=$name)"
    }
}
