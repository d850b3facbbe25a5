/*
 * Describes one subject entry in a package's studentSubjectsPackage list, decoded by Gson through
 * the @SerializedName keys. Price and expiryDate stay raw strings, so any number or date parsing
 * is left to callers.
 */
package com.ixrodor.features.dashboard.subject.store.helper.pojos

import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookAssetTypePojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EbookLevelPojo
import java.io.Serializable

/**
 * Java serialization of this object fails unless the assetType and level values are Serializable
 * too.
 */
data class StudentSubjectsPackagePojo(
    @SerializedName("subjectId")
    var subjectId: Int?,
    @SerializedName("subjectName")
    var subjectName: String?,
    @SerializedName("isOptional")
    var isOptional: Boolean?,
    @SerializedName("isOptionalSelected")
    var isOptionalSelected: Boolean?,
    @SerializedName("photoUrl")
    var photoUrl: String?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("expiryDate")
    var expiryDate: String?,
    @SerializedName("assetType")
    var assetType: EbookAssetTypePojo?,
    @SerializedName("level")
    var level: EbookLevelPojo?
): Serializable
