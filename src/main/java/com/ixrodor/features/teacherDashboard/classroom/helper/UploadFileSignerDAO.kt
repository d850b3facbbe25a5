/*
 * Carries a class-id string and a list of file entries, which Gson writes under the keys classIds
 * and file. Both values are set only through the constructor and are private.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class UploadFileSignerDAO(classes: String?, file: List<FileUploadPojo>?) {

    /**
     * The JSON key is classIds while the property is classes, so anything reading the JSON must
     * use classIds.
     */
    @SerializedName("classIds")
    private var classes: String? = classes

    @SerializedName("file")
    private var file: List<FileUploadPojo>? = file

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFileSignerDAO) return false

        if (classes != other.classes) return false
        if (file != other.file) return false

        return true
    }

    /**
     * Mixes the same two fields as equals, with null counting as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = classes?.hashCode() ?: 0
        result = 31 * result + (file?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadFileSignerDAO(classes=$classes, file=$file)"
    }

}
