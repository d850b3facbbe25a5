/*
 * Models one store package decoded from JSON, with Gson matching each property to the key in its
 * @SerializedName annotation. It nests TermsPojo twice, as the terms list and as the single
 * termsForUpgrade value, plus a list of StudentSubjectsPackagePojo; all three are Serializable, so
 * the whole graph can go through Java serialization.
 */
package com.ixrodor.features.dashboard.subject.store.helper.pojos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The two lists are declared non-null, but Gson can fill fields without calling this constructor,
 * so a missing key may still leave them null.
 */
data class PackagePojo(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("tag")
    var tag: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("photoUrl")
    var photoUrl: String?,
    @SerializedName("syllabus")
    var syllabus: String?,
    @SerializedName("isAvailableForPurchase")
    var isAvailableForPurchase: Boolean?,
    @SerializedName("isPurchased")
    var isPurchased: Boolean?,
    @SerializedName("parentPackageId")
    var parentPackageId: Int?,
    @SerializedName("isAvailableForUpgrade")
    var isAvailableForUpgrade: Boolean?,
    @SerializedName("termsForUpgrade")
    var termsForUpgrade: TermsPojo?,
    @SerializedName("assetId")
    var assetId: Int?,
    @SerializedName("packageGrade")
    var packageGrade: String?,
    @SerializedName("isOptionalSelected")
    var isOptionalSelected: Boolean?,
    @SerializedName("isAllSubjectPremium")
    var isAllSubjectPremium: Boolean?,
    @SerializedName("studentSubjectsPackage")
    var studentSubjectsPackage: ArrayList<StudentSubjectsPackagePojo?>,
    @SerializedName("terms")
    var terms: ArrayList<TermsPojo>
): Serializable
