/*
 * Carries a scribble post for one book page, with Gson names for JSON and custom Java
 * serialization for its JsonElement payload. writeObject and readObject must handle the same
 * fields in the same order, because the stream holds eight bare values with no names.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

@Keep
open class EbookScribblePostContainerPojo : Serializable {
    @SerializedName("bookId")
    var bookId: String? = null

    @SerializedName("sectionId")
    var sectionId: String? = null

    @SerializedName("pageId")
    var pageId: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("action")
    var action: Int? = null

    @SerializedName("subjectId")
    var subjectId: Int? = null

    @SerializedName("latestUpdate")
    var latestUpdate: String? = null

    @SerializedName("data")
    var data: JsonElement? = null

    /**
     * Only these eight values are written, with no default field writing, so a new field must be
     * added here and in readObject; data goes out as its JSON text, or null when absent.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(bookId)
        out.writeObject(sectionId)
        out.writeObject(pageId)
        out.writeObject(id)
        out.writeObject(action)
        out.writeObject(subjectId)
        out.writeObject(latestUpdate)
        out.writeObject(data?.toString())
    }

    private fun readObject(inp: ObjectInputStream) {
        // Reads back in the exact write order; a null string leaves data null, and any other
        // string is parsed back into a JsonElement.
        bookId = inp.readObject() as String?
        sectionId = inp.readObject() as String?
        pageId = inp.readObject() as String?
        id = inp.readObject() as String?
        action = inp.readObject() as Int?
        subjectId = inp.readObject() as Int?
        latestUpdate = inp.readObject() as String?
        data = (inp.readObject() as String?)?.let { JsonParser().parse(it) }
    }
}
