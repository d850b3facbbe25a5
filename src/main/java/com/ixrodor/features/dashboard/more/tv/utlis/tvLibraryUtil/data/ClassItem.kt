/*
 * Groups a numbered class and its e-books as decoded from JSON, sendable as Parcelable or
 * Serializable.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Nested Ebook items are written along with this object, so Ebook must stay both Serializable and
 * Parcelable.
 */
@Keep
@Parcelize
data class ClassItem(
    @Expose
    @SerializedName("classId")
    val classId: Int? = null,
    @Expose
    @SerializedName("className")
    val className: String? = null,
    @Expose
    @SerializedName("ebooks")
    val ebooks: List<Ebook>? = null
) : Serializable, Parcelable
