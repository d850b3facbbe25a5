package com.ixrodor.features.dashboard.subject.store.helper.pojos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookAssetTypePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookLevelPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.StudentSubjectEbookPojo
import java.io.Serializable

/**
 * A subject package of the store list.
 */
@Keep
data class SubjectPackagePojo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("photoUrl")
    var photoUrl: String? = null,
    @SerializedName("validityStartDate")
    var validityStartDate: String? = null,
    @SerializedName("validityEndDate")
    var validityEndDate: String? = null,
    @SerializedName("studentSubject")
    var studentSubject: StudentSubjectEbookPojo? = null,
    @SerializedName("assetType")
    var assetType: EbookAssetTypePojo? = null,
    @SerializedName("level")
    var level: EbookLevelPojo? = null
) : Serializable
