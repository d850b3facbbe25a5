/*
 * Holds the ids and names of a user, class, subject, book, video, chapter and topic, plus an
 * integer type. Gson fills it by the serialized names, and it can travel as a Parcelable or
 * through Java serialization.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The book id and name are read-only vals, while the other fields are vars that callers may change
 * after construction; type is a plain Int code.
 */
@Parcelize
@Keep
data class TvNowTeachingPojo(
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("classId")
    var classId: String? = null,
    @SerializedName("subjectId")
    var subjectId: String? = null,
    @SerializedName("className")
    var className: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("bookId")
    val bookId: String? = null,
    @SerializedName("bookName")
    val bookName: String? = null,
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("videoName")
    var videoName: String? = null,
    @SerializedName("chapterId")
    var chapterId: String? = null,
    @SerializedName("topicId")
    var topicId: String? = null
) : Parcelable, Serializable
