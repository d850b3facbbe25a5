/*
 * Holds an ebook's offline table of contents: book and subject details, feature flags, page size,
 * and the lists of chapters and languages. Each list element is parceled through its own class's
 * CREATOR. The Parcel constructor mirrors writeToParcel field by field and ends with the two lists
 * in the same order, so both sides must change together.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

@Keep
open class EbookOfflineTableOfContentPojo() : RealmObject, Parcelable, Serializable {

    /**
     * Realm primary key, which must be unique among stored tables of contents.
     */
    @PrimaryKey
    @SerializedName("eBookId")
    var eBookId: String? = null

    @SerializedName("bookName")
    var bookName: String? = null

    @SerializedName("subjectId")
    var subjectId: Int? = null

    @SerializedName("subjectName")
    var subjectName: String? = null

    @SerializedName("hasResources")
    var hasResources: Boolean? = null

    @SerializedName("bookTypeId")
    var bookTypeId: String? = null

    @SerializedName("bookType")
    var bookType: String? = null

    @SerializedName("isbn")
    var isbn: String? = null

    @SerializedName("ebookCode")
    var ebookCode: String? = null

    @SerializedName("pageWidth")
    var pageWidth: Int? = null

    @SerializedName("pageHeight")
    var pageHeight: Int? = null

    @SerializedName("isDictate")
    var isDictate: Boolean? = null

    @SerializedName("isTextToSpeech")
    var isTextToSpeech: Boolean? = null

    @SerializedName("isResourcesAvailable")
    var isResourcesAvailable: Boolean? = null

    @SerializedName("isEBookPrintFeatureEnabled")
    var isEBookPrintFeatureEnabled: Boolean? = null

    /**
     * Both lists start as empty Realm lists, so a new object has no chapters or languages rather
     * than null.
     */
    @SerializedName("eBookChaptersDetails")
    var eBookChaptersDetails: RealmList<EbookOfflineChapterDetailPojo>? = realmListOf()

    @SerializedName("languages")
    var languages: RealmList<EbookOfflineLanguagePojo>? = realmListOf()

    /**
     * Restores a parceled table of contents; scalar fields are read as in the chapter class, and a
     * null Int or Boolean stays null.
     */
    constructor(parcel: Parcel) : this() {
        eBookId = parcel.readString()
        bookName = parcel.readString()
        subjectId = parcel.readValue(Int::class.java.classLoader) as? Int
        subjectName = parcel.readString()
        hasResources = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        bookTypeId = parcel.readString()
        bookType = parcel.readString()
        isbn = parcel.readString()
        ebookCode = parcel.readString()
        pageWidth = parcel.readValue(Int::class.java.classLoader) as? Int
        pageHeight = parcel.readValue(Int::class.java.classLoader) as? Int
        isDictate = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isTextToSpeech = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isResourcesAvailable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isEBookPrintFeatureEnabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // writeTypedList(null) writes a length of -1, for which createTypedArrayList returns null.
        // The let then skips the assignment and the list keeps its empty default, so a null list
        // comes back empty. Otherwise the elements are copied into a new unmanaged RealmList.
        parcel.createTypedArrayList(EbookOfflineChapterDetailPojo.CREATOR)?.let { eBookChaptersDetails = realmListOf(*it.toTypedArray()) }
        parcel.createTypedArrayList(EbookOfflineLanguagePojo.CREATOR)?.let { languages = realmListOf(*it.toTypedArray()) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eBookId)
        parcel.writeString(bookName)
        parcel.writeValue(subjectId)
        parcel.writeString(subjectName)
        parcel.writeValue(hasResources)
        parcel.writeString(bookTypeId)
        parcel.writeString(bookType)
        parcel.writeString(isbn)
        parcel.writeString(ebookCode)
        parcel.writeValue(pageWidth)
        parcel.writeValue(pageHeight)
        parcel.writeValue(isDictate)
        parcel.writeValue(isTextToSpeech)
        parcel.writeValue(isResourcesAvailable)
        parcel.writeValue(isEBookPrintFeatureEnabled)
        // toList copies the RealmList into a plain List. writeTypedList then writes the length
        // followed by each element through that element's own writeToParcel.
        parcel.writeTypedList(eBookChaptersDetails?.toList())
        parcel.writeTypedList(languages?.toList())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EbookOfflineTableOfContentPojo> {
        override fun createFromParcel(parcel: Parcel): EbookOfflineTableOfContentPojo = EbookOfflineTableOfContentPojo(parcel)
        override fun newArray(size: Int): Array<EbookOfflineTableOfContentPojo?> = arrayOfNulls(size)
    }
}
