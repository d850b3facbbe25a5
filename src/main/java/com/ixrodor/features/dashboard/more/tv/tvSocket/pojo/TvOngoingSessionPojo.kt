/*
 * Carries an ongoing TV session's class, subject, video and book ids plus a video object; all
 * fields default to null, so Gson leaves absent keys null, and it can travel as Parcelable or
 * Serializable.
 */
package com.ixrodor.features.dashboard.more.tv.tvSocket.pojo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TvOngoingSessionPojo(
    @SerializedName("classId")
    var classId: Int? = null,
    @SerializedName("subjectId")
    var subjectId: Int? = null,
    @SerializedName("videoId")
    var videoId: String? = null,
    @SerializedName("bookId")
    val bookId: String? = null,
    @SerializedName("videoPojo")
    var videoPojo: VideoPojo? = null,
) : Parcelable, Serializable
