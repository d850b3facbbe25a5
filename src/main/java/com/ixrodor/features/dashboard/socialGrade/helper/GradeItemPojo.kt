package com.ixrodor.features.dashboard.socialGrade.helper

import com.google.gson.annotations.SerializedName

/**
 * One class grade from getClassGrade: the grade selection and registration screens read its id
 * and name.
 */
data class GradeItemPojo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
