/*
 * Stores a group of ebook download entries under a random UUID id. The object can be persisted
 * with Realm, serialised by Gson, and passed as a Parcelable.
 */
package com.ixrodor.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.util.UUID

@Keep
open class EbookDownloadPojo : RealmObject, Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = UUID.randomUUID().toString()

    @Expose
    @SerializedName("ebooks")
    var ebooks: RealmList<EbookDownloadDataPojo>? = realmListOf()

    final override fun describeContents(): Int {
        return 0
    }

    // Only the id is parcelled; the ebook list is not.
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<EbookDownloadPojo> {
        override fun createFromParcel(parcel: Parcel): EbookDownloadPojo {
            return EbookDownloadPojo().apply {
                // The ebooks list keeps its empty default here, so the rebuilt object carries no
                // ebook entries.
                id = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<EbookDownloadPojo?> {
            return arrayOfNulls(size)
        }
    }
}
