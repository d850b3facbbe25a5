/*
 * Carries one page annotation that can be stored through Realm, parsed with Gson, passed between
 * Android components as a Parcelable, and turned into an org.json object. The parcel constructor
 * reads the six strings in the same order that writeToParcel writes them, so the two must always
 * change together.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import org.json.JSONObject
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * Copies the six fields into a new JSONObject under the same keys as the SerializedName
 * annotations; org.json's put with a null value removes the key, so null fields are absent from
 * the output.
 */
fun EbookAnnotationPojo.toJson(): JSONObject {
    val main = JSONObject()
    main.put("id",id)
    main.put("pageId",pageId)
    main.put("clientId",clientId)
    main.put("content",content)
    main.put("languageCode",languageCode)
    main.put("languageId",languageId)
    return main
}

@Keep
class EbookAnnotationPojo() : RealmObject, Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("pageId")
    @Expose
    var pageId: String? = null

    @SerializedName("clientId")
    @Expose
    var clientId: String? = null

    @SerializedName("content")
    @Expose
    var content: String? = null

    @SerializedName("languageCode")
    @Expose
    var languageCode: String? = null

    @SerializedName("languageId")
    @Expose
    var languageId: String? = null

    /**
     * CREATOR calls this constructor; readString returns null wherever writeString wrote null, so
     * the nullable fields survive the round trip.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        pageId = parcel.readString()
        clientId = parcel.readString()
        content = parcel.readString()
        languageCode = parcel.readString()
        languageId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(pageId)
        parcel.writeString(clientId)
        parcel.writeString(content)
        parcel.writeString(languageCode)
        parcel.writeString(languageId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds parcelled instances through a static field named CREATOR, and naming the
     * companion object this way supplies it.
     */
    companion object CREATOR : Parcelable.Creator<EbookAnnotationPojo> {
        override fun createFromParcel(parcel: Parcel): EbookAnnotationPojo {
            return EbookAnnotationPojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookAnnotationPojo?> {
            return arrayOfNulls(size)
        }
    }
}
