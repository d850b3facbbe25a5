/*
 * Holds one chapter of an ebook's offline table of contents. Gson fills it from the JSON keys
 * named in @SerializedName, Realm stores it, and it travels between Android components as a Parcel
 * or as a Java Serializable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so both must change together. Every field is nullable and starts as
 * null, so a missing JSON key or a null parceled value leaves null.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookOfflineChapterDetailPojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("chapterId")
    var chapterId: String? = null

    @SerializedName("bookName")
    var bookName: String? = null

    @SerializedName("chapterName")
    var chapterName: String? = null

    @SerializedName("eBookId")
    var eBookId: String? = null

    @SerializedName("firstPageGlobalPageNumber")
    var firstPageGlobalPageNumber: Int? = null

    @SerializedName("hasResources")
    var hasResources: Boolean? = null

    @SerializedName("isActive")
    var isActive: Boolean? = null

    @SerializedName("isFirstPageSingle")
    var isFirstPageSingle: Boolean? = null

    @SerializedName("isResourcesAvailable")
    var isResourcesAvailable: Boolean? = null

    @SerializedName("lastPageGlobalPageNumber")
    var lastPageGlobalPageNumber: Int? = null

    @SerializedName("order")
    var order: Int? = null

    @SerializedName("pageEnds")
    var pageEnds: Int? = null

    @SerializedName("pageStarts")
    var pageStarts: Int? = null

    @SerializedName("totalPages")
    var totalPages: Int? = null

    @SerializedName("isAllPagesSkipped")
    var isAllPagesSkipped: Boolean? = null

    /**
     * Restores a parceled chapter and delegates to the empty constructor that Realm requires.
     * Strings come back through readString, which returns null where writeString was given null.
     * Numbers and flags come back through readValue, whose type tag keeps null as null. The `as?
     * Int` and `as? Boolean` casts turn any other type into null instead of throwing.
     */
    constructor(parcel: Parcel) : this() {
        chapterId = parcel.readString()
        bookName = parcel.readString()
        chapterName = parcel.readString()
        eBookId = parcel.readString()
        firstPageGlobalPageNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        hasResources = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isFirstPageSingle = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isResourcesAvailable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        lastPageGlobalPageNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        order = parcel.readValue(Int::class.java.classLoader) as? Int
        pageEnds = parcel.readValue(Int::class.java.classLoader) as? Int
        pageStarts = parcel.readValue(Int::class.java.classLoader) as? Int
        totalPages = parcel.readValue(Int::class.java.classLoader) as? Int
        isAllPagesSkipped = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeString(bookName)
        parcel.writeString(chapterName)
        parcel.writeString(eBookId)
        // writeValue tags each boxed value with its type, so a null Int or Boolean comes back as
        // null rather than 0 or false. If this order drifts from the constructor's, every later
        // field shifts: a Boolean read where an Int is expected, for example, ends up null through
        // `as?`.
        parcel.writeValue(firstPageGlobalPageNumber)
        parcel.writeValue(hasResources)
        parcel.writeValue(isActive)
        parcel.writeValue(isFirstPageSingle)
        parcel.writeValue(isResourcesAvailable)
        parcel.writeValue(lastPageGlobalPageNumber)
        parcel.writeValue(order)
        parcel.writeValue(pageEnds)
        parcel.writeValue(pageStarts)
        parcel.writeValue(totalPages)
        parcel.writeValue(isAllPagesSkipped)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Android looks up a Parcelable's creator by that
     * static field name. newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<EbookOfflineChapterDetailPojo> {
        override fun createFromParcel(parcel: Parcel): EbookOfflineChapterDetailPojo = EbookOfflineChapterDetailPojo(parcel)
        override fun newArray(size: Int): Array<EbookOfflineChapterDetailPojo?> = arrayOfNulls(size)
    }
}

/** The chapter type under the name the property handles use. */
typealias EbookOfflineBookChapterDetails = EbookOfflineChapterDetailPojo
