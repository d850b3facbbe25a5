/*
 * Holds one ebook viewer section as a Gson-mapped Realm object that Android can also pass around
 * as a Parcelable. Gson fills the fields from JSON keys of the same names. writeToParcel and the
 * Parcel constructor round-trip the scalar fields in one fixed order. Because the parcel skips the
 * nested fields, a restored copy gets their default values instead of the sender's.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

@Keep
open class EbookViewerSectionPojo: Parcelable, RealmObject {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("isActive")
    var isActive: Boolean? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("details")
    var details: String? = null

    @Expose
    @SerializedName("order")
    var order: Int? = null

    @Expose
    @SerializedName("sectionTypeId")
    var sectionTypeId: String? = null

    @Expose
    @SerializedName("sectionType")
    var sectionType: String? = null

    @Expose
    @SerializedName("totalPages")
    var totalPages: Int? = null

    @Expose
    @SerializedName("isFirstPageSingle")
    var isFirstPageSingle: Boolean? = null

    @Expose
    @SerializedName("pageNumberType")
    var pageNumberType: EbookViewerPageNumberTypePojo? = EbookViewerPageNumberTypePojo()

    @Expose
    @SerializedName("firstPageGlobalPageNumber")
    var firstPageGlobalPageNumber: String? = null

    @Expose
    @SerializedName("lastPageGlobalPageNumber")
    var lastPageGlobalPageNumber: String? = null

    /**
     * Starts as an empty list, so a parcel-restored section has zero pages whatever the sender
     * held.
     */
    @Expose
    @SerializedName("pages")
    var pages: RealmList<EbookViewerPagePojo> = realmListOf()

    constructor()

    // pageNumberType and pages are not part of the parcel
    constructor(parcel: Parcel) : this() {
        // Each read must follow writeToParcel's order exactly; any shift makes every later field
        // read the wrong value.
        id = parcel.readString()
        // A null written by writeValue comes back as null, so the cast keeps absent flags absent.
        isActive = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        name = parcel.readString()
        details = parcel.readString()
        order = parcel.readValue(Int::class.java.classLoader) as? Int
        sectionTypeId = parcel.readString()
        sectionType = parcel.readString()
        totalPages = parcel.readValue(Int::class.java.classLoader) as? Int
        isFirstPageSingle = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        firstPageGlobalPageNumber = parcel.readString()
        lastPageGlobalPageNumber = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(isActive)
        parcel.writeString(name)
        parcel.writeString(details)
        // writeValue rather than writeInt, so a null order survives the round trip.
        parcel.writeValue(order)
        parcel.writeString(sectionTypeId)
        parcel.writeString(sectionType)
        parcel.writeValue(totalPages)
        parcel.writeValue(isFirstPageSingle)
        parcel.writeString(firstPageGlobalPageNumber)
        parcel.writeString(lastPageGlobalPageNumber)
    }

    override fun describeContents(): Int {
        // Zero, because the parcel carries no file descriptors.
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this companion object
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<EbookViewerSectionPojo> {
        override fun createFromParcel(parcel: Parcel): EbookViewerSectionPojo {
            return EbookViewerSectionPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookViewerSectionPojo?> {
            return arrayOfNulls(size)
        }
    }
}
