/*
 * Holds one library ebook as Gson reads it from JSON, as Realm stores it and as Android passes it
 * in a Parcel or as a Serializable. Asset type, level and student subject are nested objects that
 * go through writeParcelable and readParcelable. The Parcel constructor reads every field in the
 * order writeToParcel writes it. teacherSubDto travels through Gson and Parcel, but Realm does not
 * store it.
 */
package com.ixrodor.features.dashboard.subject.library.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.TeacherSubDto
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

/**
 * An ebook of the library; Realm needs the empty primary constructor.
 */
@Keep
open class EBookPojo() : RealmObject, Parcelable, Serializable {

    /**
     * Realm primary key, which must be unique among stored ebooks.
     */
    @PrimaryKey
    @SerializedName("bookId")
    var bookId: String? = null

    @SerializedName("bookName")
    var bookName: String? = null

    @SerializedName("subjectId")
    var subjectId: String? = null

    @SerializedName("subjectName")
    var subjectName: String? = null

    @SerializedName("eBookSubjectName")
    var eBookSubjectName: String? = null

    @SerializedName("aPolloSubjectId")
    var aPolloSubjectId: String? = null

    @SerializedName("aPolloSubjectName")
    var aPolloSubjectName: String? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("photoUrl")
    var photoUrl: String? = null

    @SerializedName("bookType")
    var bookType: String? = null

    @SerializedName("isStudentPremium")
    var isStudentPremium: Boolean? = null

    @SerializedName("planEndDate")
    var planEndDate: String? = null

    @SerializedName("completion")
    var completion: Int? = null

    @SerializedName("assetType")
    var assetType: EbookAssetTypePojo? = null

    @SerializedName("level")
    var level: EbookLevelPojo? = null

    @SerializedName("studentSubject")
    var studentSubject: StudentSubjectEbookPojo? = null

    @Ignore
    @SerializedName("teacherSubDto")
    var teacherSubDto: TeacherSubDto? = null

    constructor(parcel: Parcel) : this() {
        bookId = parcel.readString()
        bookName = parcel.readString()
        subjectId = parcel.readString()
        subjectName = parcel.readString()
        eBookSubjectName = parcel.readString()
        aPolloSubjectId = parcel.readString()
        aPolloSubjectName = parcel.readString()
        thumbnailUrl = parcel.readString()
        photoUrl = parcel.readString()
        bookType = parcel.readString()
        isStudentPremium = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        planEndDate = parcel.readString()
        completion = parcel.readValue(Int::class.java.classLoader) as? Int
        // readParcelable returns null where writeParcelable was given null, so a missing nested
        // object stays null. Each class loader lets the parcel find that nested type's creator.
        assetType = parcel.readParcelable(EbookAssetTypePojo::class.java.classLoader)
        level = parcel.readParcelable(EbookLevelPojo::class.java.classLoader)
        studentSubject = parcel.readParcelable(StudentSubjectEbookPojo::class.java.classLoader)
        teacherSubDto = parcel.readParcelable(TeacherSubDto::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookId)
        parcel.writeString(bookName)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(eBookSubjectName)
        parcel.writeString(aPolloSubjectId)
        parcel.writeString(aPolloSubjectName)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(photoUrl)
        parcel.writeString(bookType)
        parcel.writeValue(isStudentPremium)
        parcel.writeString(planEndDate)
        parcel.writeValue(completion)
        // Each nested object is written by its own writeToParcel with the same flags, and the
        // order must match the reads in the constructor.
        parcel.writeParcelable(assetType, flags)
        parcel.writeParcelable(level, flags)
        parcel.writeParcelable(studentSubject, flags)
        parcel.writeParcelable(teacherSubDto, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Android finds it as this class's Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<EBookPojo> {
        override fun createFromParcel(parcel: Parcel): EBookPojo = EBookPojo(parcel)
        override fun newArray(size: Int): Array<EBookPojo?> = arrayOfNulls(size)
    }
}
