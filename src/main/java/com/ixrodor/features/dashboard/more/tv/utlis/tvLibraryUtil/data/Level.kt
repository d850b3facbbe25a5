/*
 * Describes one level by id, label and sort order, read by Gson from the same-named JSON keys.
 * Every field is nullable, so a missing key leaves null.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class Level(
    @get:JvmName("getLevelId")
    @Expose
    @SerializedName("levelId")
    val levelId: String? = null,

    @get:JvmName("getLevel")
    @Expose
    @SerializedName("level")
    val level: String? = null,

    @get:JvmName("getOrder")
    @Expose
    @SerializedName("order")
    val order: Int? = null,
) : Parcelable {
    /**
     * Nulls print literally, e.g. Level(levelId=null, level=A, order=1).
     */
    override fun toString(): String {
        return "Level(levelId=$levelId, level=$level, order=$order)"
    }

}
