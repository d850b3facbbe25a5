/*
 * Carries one parsed listing reply with its search count, total count and item list. Gson fills
 * these from the same-named JSON keys, and the object can be passed between Android components as
 * a Parcelable.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@Keep
data class EbookTvPojo(
    @Expose
    @SerializedName("searchCount")
    val searchCount: Int? = null,
    @Expose
    @SerializedName("totalCount")
    val totalCount: Int? = null,
    @Expose
    @SerializedName("items")
    val items: List<ClassItem>? = null
) : Serializable, Parcelable {
    /**
     * Absent keys print as null, and the item list prints each element's own string form.
     */
    override fun toString(): String =
        "EbookTvPojo(searchCount=${searchCount}, totalCount=${totalCount}, items=${items})"
}
