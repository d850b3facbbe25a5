/*
 * Describes one e-book nested in ClassItem.ebooks, with nullable ids, names and progress values
 * that Gson fills from the JSON keys named in SerializedName.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor that Gson can use,
 * and any key absent from the JSON leaves its field null; Expose matters only if Gson is built to
 * skip unexposed fields.
 */
@Keep
@Parcelize
data class Ebook(
    @Expose
    @SerializedName("ebookId")
    val ebookId: String? = null,
    @Expose
    @SerializedName("ebookName")
    val ebookName: String? = null,
    @Expose
    @SerializedName("ebookSubjectId")
    val ebookSubjectId: String? = null,
    @Expose
    @SerializedName("ebookSubjectName")
    val ebookSubjectName: String? = null,
    @Expose
    @SerializedName("apolloSubjectId")
    val apolloSubjectId: Int? = null,
    @Expose
    @SerializedName("apolloSubjectName")
    val apolloSubjectName: String? = null,
    @Expose
    @SerializedName("gradeId")
    val gradeId: String? = null,
    @Expose
    @SerializedName("gradeName")
    val gradeName: String? = null,
    @Expose
    @SerializedName("completion")
    val completion: Int? = null,
    @Expose
    @SerializedName("order")
    val order: Int? = null,
    @Expose
    @SerializedName("photoUrl")
    val photoUrl: String? = null
) : Serializable, Parcelable
