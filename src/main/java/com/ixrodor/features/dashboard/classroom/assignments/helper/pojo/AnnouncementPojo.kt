package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * The upload limits for announcement attachments. Kept through shrinking so Gson and Realm can still reach these fields by reflection.
 */
@Keep
class AnnouncementPojo : RealmObject {

    @SerializedName("fileUploadLimit")
    var fileUploadLimit: Int? = null

    @SerializedName("fileUploadSizeLimit")
    var fileUploadSizeLimit: String? = null

    @SerializedName("fileUploadSizeLimitByte")
    var fileUploadSizeLimitByte: Int? = null

    /**
     * Starts empty, so a response without this key leaves an empty list.
     */
    @SerializedName("allowedUploadFileType")
    var allowedUploadFileType: RealmList<RealmString> = realmListOf()

    @SerializedName("allowedUploadImageType")
    var allowedUploadImageType: RealmList<RealmString> = realmListOf()
}
