/*
 * Stores an integer primary key, a video id, a status string, a progress count and a boolean flag
 * as a Realm object whose fields Gson maps to JSON keys, and copies it through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package com.ixrodor.utils

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class IvyMathJaxData: RealmObject, Parcelable {
    @Expose
    @SerializedName("downloadId")
    @PrimaryKey
    public var downloadId: Int = 0
    
    @Expose
    @SerializedName("videoId")
    public var videoId: String? = null
    
    /**
     * The JSON key "downloadStatus" maps onto the property state, which starts as an empty string
     * rather than null.
     */
    @Expose
    @SerializedName("downloadStatus")
    public var state: String? = ""
    
    @Expose
    @SerializedName("progress")
    public var progress: Int = 0
    
    @Expose
    @SerializedName("failedZipExtraction")
    public var failedZipExtraction: Boolean = false
    
    public final override fun describeContents(): Int {
        return 0
    }
    
    public final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(downloadId)
        parcel.writeString(videoId)
        parcel.writeString(state)
        parcel.writeInt(progress)
        // Parcel has no boolean write here, so true is written as byte 1 and false as 0.
        parcel.writeByte(failedZipExtraction.let{if(it) 1 else 0}.toByte())
    }
    
    public companion object CREATOR: Parcelable.Creator<IvyMathJaxData> {
        public override fun newArray(size: Int): Array<IvyMathJaxData?> {
            return arrayOfNulls(size)
        }
        
        /**
         * Reads fields in exactly the order writeToParcel wrote them, because a Parcel holds no
         * field names and any mismatch shifts values into the wrong fields. Any nonzero byte
         * counts as true.
         */
        public override fun createFromParcel(parcel: Parcel): IvyMathJaxData {
            return IvyMathJaxData().apply {
                downloadId = parcel.readInt()
                videoId = parcel.readString()
                state = parcel.readString()
                progress = parcel.readInt()
                failedZipExtraction = parcel.readByte().toInt() != 0
            }
        }
    }
}
