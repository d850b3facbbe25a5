/*
 * One page of the ebook viewer as Realm stores it, Gson reads it and Android parcels it. The
 * parcel holds the scalar fields first, in a fixed order, and then the file list and the
 * annotation list. The parcel constructor and writeToParcel must therefore stay in step: a field
 * added to only one of them shifts every read after it. Nullable numbers and the skip flag go
 * through readValue and writeValue, so their nulls survive the trip.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

@Keep
open class EbookViewerPagePojo() : RealmObject, Parcelable, Serializable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("pageNumber")
    var pageNumber: Int? = null

    @SerializedName("globalPageNumber")
    var globalPageNumber: String? = null

    @SerializedName("activeContentFileVersion")
    var activeContentFileVersion: Int? = null

    @SerializedName("activeAnswerFileVersion")
    var activeAnswerFileVersion: Int? = null

    @SerializedName("activeAudioFileVersion")
    var activeAudioFileVersion: Int? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("sectionId")
    var sectionId: String? = null

    @SerializedName("statusId")
    var statusId: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("clientId")
    var clientId: String? = null

    @SerializedName("pageWidth")
    var pageWidth: Int? = null

    @SerializedName("pageHeight")
    var pageHeight: Int? = null

    @SerializedName("isPageSkipped")
    var isPageSkipped: Boolean? = null

    /**
     * Both lists start as empty unmanaged Realm lists, so a page without files or annotations
     * holds an empty list, not null.
     */
    @SerializedName("files")
    var files: RealmList<EbookViewerFilePojo> = realmListOf()

    @SerializedName("annotations")
    var annotations: RealmList<EbookAnnotationPojo> = realmListOf()

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        pageNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        globalPageNumber = parcel.readString()
        activeContentFileVersion = parcel.readValue(Int::class.java.classLoader) as? Int
        activeAnswerFileVersion = parcel.readValue(Int::class.java.classLoader) as? Int
        activeAudioFileVersion = parcel.readValue(Int::class.java.classLoader) as? Int
        thumbnailUrl = parcel.readString()
        sectionId = parcel.readString()
        statusId = parcel.readString()
        status = parcel.readString()
        clientId = parcel.readString()
        pageWidth = parcel.readValue(Int::class.java.classLoader) as? Int
        pageHeight = parcel.readValue(Int::class.java.classLoader) as? Int
        isPageSkipped = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // Each list is read back with its item type's CREATOR and copied into a new Realm list, so
        // two files written come back as a list of two. A null result keeps the empty default.
        // Files come before annotations here, as they are written.
        parcel.createTypedArrayList(EbookViewerFilePojo.CREATOR)?.let { files = realmListOf(*it.toTypedArray()) }
        parcel.createTypedArrayList(EbookAnnotationPojo.CREATOR)?.let { annotations = realmListOf(*it.toTypedArray()) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(pageNumber)
        parcel.writeString(globalPageNumber)
        parcel.writeValue(activeContentFileVersion)
        parcel.writeValue(activeAnswerFileVersion)
        parcel.writeValue(activeAudioFileVersion)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(sectionId)
        parcel.writeString(statusId)
        parcel.writeString(status)
        parcel.writeString(clientId)
        parcel.writeValue(pageWidth)
        parcel.writeValue(pageHeight)
        parcel.writeValue(isPageSkipped)
        // toList copies each Realm list into a plain list for writeTypedList; an empty list is
        // written with a length of 0 and reads back empty.
        parcel.writeTypedList(files?.toList())
        parcel.writeTypedList(annotations?.toList())
    }

    override fun describeContents(): Int = 0

    /**
     * Android rebuilds pages through this CREATOR; newArray returns an array of the requested size
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<EbookViewerPagePojo> {
        override fun createFromParcel(parcel: Parcel): EbookViewerPagePojo = EbookViewerPagePojo(parcel)
        override fun newArray(size: Int): Array<EbookViewerPagePojo?> = arrayOfNulls(size)
    }
}
