/*
 * Describes one ebook file that is stored in Realm, parsed by Gson and passed as a Parcelable.
 * toJsonPair builds from it a metadata object and a content object, reading the encrypted HTML
 * file from the app-private directory. It decrypts the file, flattens the text and stores it under
 * answer or content. Any failure during the read returns two empty objects. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.content.Context
import com.ixrodor.utils.EncryptionUtil
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStreamReader
import org.json.JSONObject
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * Returns the metadata first and the content second; both filePath in the metadata and id in the
 * content come from the filePath argument, not the field. For example, bookId b1 and id f2 read
 * eBooks/b1/f2.html. With a null context no file is read.
 */
fun EbookViewerFilePojo.toJsonPair(context: Context?, chapterId: String?, bookId: String?, filePath: String?): Pair<JSONObject, JSONObject> {
    val jsonFile = JSONObject().apply {
        put("id", id)
        put("version", version)
        put("filePath", filePath)
    }
    val formattedFileName = "$bookId/${id}.html"
    val fileJson = JSONObject().apply {
        put("id", filePath)
        put("chapterId", chapterId)
        context?.let { c ->
            try {
                val ebookFile = File(c.getDir("mydir", Context.MODE_PRIVATE), "eBooks/$formattedFileName")
                val decryptedBytes = EncryptionUtil.decryptFile(ebookFile)
                ByteArrayInputStream(decryptedBytes).use { it ->
                    val bufferedReader = BufferedReader(InputStreamReader(it, Charsets.UTF_8))
                    // Newlines are removed, double quotes become single quotes and tabs become
                    // three spaces, so the stored HTML differs from the file.
                    val rawHtmlContent = bufferedReader.readText()
                        .replace("\n", "")
                        .replace("\"", "'")
                        .replace("\t", "   ")
                    // The type is lowercased before the check, so only answer, in any case, goes
                    // under answer; any other or null type goes under content.
                    when (type?.lowercase()) {
                        "answer" -> put("answer", rawHtmlContent)
                        else -> put("content", rawHtmlContent)
                    }
                }
            } catch (e: Exception) {
                // This return exits the whole function, so a missing or undecryptable file
                // discards the metadata as well as the content.
                return Pair(JSONObject(), JSONObject())
            }
        }
    }
    // These keys are added only after the read has succeeded or been skipped for a null context.
    with(jsonFile) {
        put("type", type)
        put("languageCode", languageCode)
        put("languageId", languageId)
    }
    return Pair(jsonFile, fileJson)
}

@Keep
open class EbookViewerFilePojo() : RealmObject, Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("version")
    @Expose
    var version: Int? = null

    @SerializedName("filePath")
    @Expose
    var filePath: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("languageCode")
    @Expose
    var languageCode: String? = null

    @SerializedName(value = "languageId")
    @Expose
    var languageId: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // version goes through writeValue and readValue so that a null survives the round trip,
        // and as? keeps it null.
        version = parcel.readValue(Int::class.java.classLoader) as? Int
        filePath = parcel.readString()
        type = parcel.readString()
        languageCode = parcel.readString()
        languageId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(version)
        parcel.writeString(filePath)
        parcel.writeString(type)
        parcel.writeString(languageCode)
        parcel.writeString(languageId)
    }

    companion object CREATOR : Parcelable.Creator<EbookViewerFilePojo> {
        override fun createFromParcel(parcel: Parcel): EbookViewerFilePojo {
            return EbookViewerFilePojo(parcel)
        }

        override fun newArray(size: Int): Array<EbookViewerFilePojo?> {
            return arrayOfNulls(size)
        }
    }
}
