/*
 * Holds one subject record that Gson fills from JSON, Realm stores keyed by subjectId, and Android
 * passes between components as a Parcelable. writeToParcel writes the eight fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in
 * that same order. Nested asset type, level and subject objects start as fresh instances but can
 * come back null from a parcel.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

@Keep
open class GeneralSubjectPojo() : RealmObject, Parcelable {
    @PrimaryKey
    @SerializedName("subjectId")
    @Expose
    var subjectId: Int? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("photoUrl")
    @Expose
    var photoUrl: String? = null
    @SerializedName("classId")
    @Expose
    var classId: Int? = null
    @SerializedName("assetType")
    @Expose
    var assetType: FilterAssetTypePojo? = FilterAssetTypePojo()
    @SerializedName("level")
    @Expose
    var level: FilterLevelPojo? = FilterLevelPojo()
    @SerializedName("studentSubject")
    @Expose
    var studentSubject: StudentSubjectEbookPojo? = StudentSubjectEbookPojo()
    /**
     * Filled from the JSON key teacherSubDto, not from a key matching the property name.
     */
    @SerializedName("teacherSubDto")
    @Expose
    var teacherStudentSubject: StudentSubjectEbookPojo? = StudentSubjectEbookPojo()
    /**
     * Reads must follow the exact order of writeToParcel; adding or moving a field on one side
     * only misaligns every later read. Nullable Ints go through readValue, so a null that was
     * written comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        photoUrl = parcel.readString()
        classId = parcel.readValue(Int::class.java.classLoader) as? Int
        assetType = parcel.readParcelable(FilterAssetTypePojo::class.java.classLoader)
        level = parcel.readParcelable(FilterLevelPojo::class.java.classLoader)
        studentSubject = parcel.readParcelable(StudentSubjectEbookPojo::class.java.classLoader)
        teacherStudentSubject = parcel.readParcelable(StudentSubjectEbookPojo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeValue(subjectId)
            writeString(name)
            writeString(photoUrl)
            writeValue(classId)
            writeParcelable(assetType, flags)
            writeParcelable(level, flags)
            writeParcelable(studentSubject, flags)
            writeParcelable(teacherStudentSubject, flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralSubjectPojo> {
        override fun createFromParcel(parcel: Parcel): GeneralSubjectPojo {
            return GeneralSubjectPojo(parcel)
        }

        override fun newArray(size: Int): Array<GeneralSubjectPojo?> {
            return arrayOfNulls(size)
        }
    }

}
