/*
 * Gson data holder for one e-book search hit, where every field is nullable with a null default.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EbooksItem(

    @SerializedName("eBookId")
    val bookId: String? = null,

    @SerializedName("subjectId")
    val subjectId: Long? = null,

    @SerializedName("eBookName")
    val bookName: String? = null,

    @SerializedName("subjectName")
    val subjectName: String? = null,

    @SerializedName("photoUrl")
    val photoURL: String? = null,

    @SerializedName("lastModificationTime")
    val lastModificationTime: String? = null,

    val totalCount: Long? = null
)
