/*
 * Payload for creating or changing a note, with the highlighted selection kept as a raw Gson
 * JsonElement. JsonElement is not java.io.Serializable, so the class writes its own Java
 * serialization hooks. On write, the selection is taken out before the default field write and
 * then sent as JSON text. On read, the text is parsed back into a tree, so both hooks must keep
 * the same order of steps.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

@Keep
open class EbookNotePostContainerPojo : Serializable {

    @Expose
    @SerializedName("globalPageNumber")
    var globalPageNumber: String? = null

    @Expose
    @SerializedName("sectionName")
    var sectionName: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    /**
     * Kept as an untyped JSON tree, so any selection shape from the server passes through
     * unchanged. It does not take part in default Java serialization; see writeObject and
     * readObject.
     */
    @Expose
    @SerializedName("selection")
    var selection: JsonElement? = null

    @Expose
    @SerializedName("bookId")
    var bookId: String? = null

    @Expose
    @SerializedName("action")
    var action: Int? = null

    @Expose
    @SerializedName("pageId")
    var pageId: String? = null

    @Expose
    @SerializedName("comment")
    var comment: String? = null

    @Expose
    @SerializedName("creationTime")
    var creationTime: String? = null

    @Expose
    @SerializedName("latestUpdate")
    var latestUpdate: String? = null

    @Expose
    @SerializedName("pageNumber")
    var pageNumber: Int? = null

    @Expose
    @SerializedName("sectionId")
    var sectionId: String? = null

    @Expose
    @SerializedName("subjectId")
    var subjectId: String? = null

    /**
     * Temporarily nulls selection so that defaultWriteObject does not try to serialize the
     * non-Serializable JsonElement.
     */
    private fun writeObject(out: ObjectOutputStream) {
        val json = selection
        selection = null
        try {
            // The finally block restores the field even if the default write throws, so the live
            // object is never left without its selection.
            out.defaultWriteObject()
        } finally {
            selection = json
        }
        // Written after the default fields as a nullable String. A null selection is written as
        // null, and any other value as its JSON text.
        out.writeObject(json?.toString())
    }

    /**
     * Must read in the same order as writeObject: the default fields first, then the selection
     * text. A null string leaves selection null, because the ?.let skips parsing.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        selection = (input.readObject() as String?)?.let { JsonParser().parse(it) }
    }

}
