/*
 * Describes a file or link attached to an announcement as a Realm object, whose three nullable
 * string fields Gson fills from the matching JSON keys.
 */
package com.ixrodor.features.dashboard.more.notices.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * A file or link attached to an announcement (Gson reads RealmList<AnnouncementFilePojo>).
 */
@Keep
open class AnnouncementFilePojo : RealmObject {
    @Expose
    @SerializedName("fileTitle")
    var fileTitle: String? = null

    @Expose
    @SerializedName("fileType")
    var fileType: String? = null

    @Expose
    @SerializedName("fileUrl")
    var fileUrl: String? = null
}
