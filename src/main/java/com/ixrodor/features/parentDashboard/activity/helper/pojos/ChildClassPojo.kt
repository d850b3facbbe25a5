/*
 * Holds one class entry as Gson fills it from JSON: ids, names, flags, photo URL and type, all
 * nullable, with private setters so only reflection writes them after parsing. Equality compares
 * all eight fields and hashCode folds the same eight, keeping the two consistent for sets and map
 * keys.
 */
package com.ixrodor.features.parentDashboard.activity.helper.pojos

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChildClassPojo : Serializable {
    @SerializedName("classId")
    var classId: Int? = null
        private set

    /**
     * Unlike the other fields this starts non-null; Gson builds the object through its no-arg
     * constructor, so the label remains when the JSON has no className key.
     */
    @SerializedName("className")
    var className: String? = "All Classes"
        private set

    @SerializedName("subjectId")
    var subjectId: Int? = null
        private set

    @SerializedName("subjectName")
    var subjectName: String? = null
        private set

    @SerializedName("isIvyClass")
    var isIvyClass: Boolean? = null
        private set

    @SerializedName("isGeneralClass")
    var isGeneralClass: Boolean? = null
        private set

    @SerializedName("photoUrl")
    var photoUrl: String? = null
        private set

    @SerializedName("classType")
    var classType: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildClassPojo) return false

        if (classId != other.classId) return false
        if (className != other.className) return false
        if (subjectId != other.subjectId) return false
        if (subjectName != other.subjectName) return false
        if (isIvyClass != other.isIvyClass) return false
        if (isGeneralClass != other.isGeneralClass) return false
        if (photoUrl != other.photoUrl) return false
        if (classType != other.classType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counted as 0; an
        // object with only className set hashes to that string's hash times 31 to the sixth power,
        // wrapping on Int overflow.
        var result = classId?.hashCode() ?: 0
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (subjectId?.hashCode() ?: 0)
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (isIvyClass?.hashCode() ?: 0)
        result = 31 * result + (isGeneralClass?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (classType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChildClassPojo(classId=$classId, className=$className, subjectId=$subjectId, subjectName=$subjectName, isIvyClass=$isIvyClass, isGeneralClass=$isGeneralClass, photoUrl=$photoUrl, classType=$classType)"
    }
}
