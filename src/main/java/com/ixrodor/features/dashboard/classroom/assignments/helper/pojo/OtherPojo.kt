/*
 * Holds upload rules (allowed file and image types, size and count limits) as a Realm object whose
 * fields Gson fills from the JSON keys named in each SerializedName.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.api.RealmString
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

@Keep
open class OtherPojo : RealmObject {
    @SerializedName("allowedUploadFileType")
    var allowedUploadFileType: RealmList<RealmString> = realmListOf()

    @SerializedName("allowedUploadImageType")
    var allowedUploadImageType: RealmList<RealmString> = realmListOf()

    @SerializedName("fileUploadSizeLimit")
    var fileUploadSizeLimit: String? = null

    /**
     * Byte count kept as an Int beside the String limit above; this class never derives either one
     * from the other.
     */
    @SerializedName("fileUploadSizeLimitByte")
    var fileUploadSizeLimitByte: Int? = null

    @SerializedName("fileUploadLimit")
    var fileUploadLimit: Int? = null
}
