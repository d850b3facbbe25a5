/*
 * Holds one ebook's download record, which Realm stores keyed by ebookId, Gson maps to and from
 * JSON under the serialized names, and Android passes between components as a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel is read
 * back by position.
 */
package com.ixrodor.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

@Keep
public open class EbookDownloadDataPojo() : RealmObject, Parcelable {
    /**
     * As the primary key, each ebookId identifies at most one stored record.
     */
    @PrimaryKey
    @SerializedName("ebookId")
    @Expose
    public var ebookId: String? = ""

    @SerializedName("downloadStatus")
    @Expose
    public var downloadStatus: String? = ""

    @SerializedName("downloadId")
    @Expose
    public var downloadId: Int = 0

    @SerializedName("currentDownloadPercentage")
    @Expose
    public var currentDownloadPercentage: Int = 0

    @SerializedName("failedZipExtraction")
    @Expose
    public var failedZipExtraction: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ebookId)
        parcel.writeString(downloadStatus)
        parcel.writeInt(downloadId)
        parcel.writeInt(currentDownloadPercentage)
        // The flag goes out as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        parcel.writeByte(if (failedZipExtraction) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<EbookDownloadDataPojo> {
        override public fun createFromParcel(parcel: Parcel): EbookDownloadDataPojo {
            return EbookDownloadDataPojo().apply {
                // Fields are read in exactly the order writeToParcel wrote them, and a null string
                // comes back as null.
                ebookId = parcel.readString()
                downloadStatus = parcel.readString()
                downloadId = parcel.readInt()
                currentDownloadPercentage = parcel.readInt()
                failedZipExtraction = parcel.readByte() != 0.toByte()
            }
        }

        /**
         * Every slot starts out null.
         */
        override public fun newArray(size: Int): Array<EbookDownloadDataPojo?> {
            return arrayOfNulls(size)
        }
    }
}
