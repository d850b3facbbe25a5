package com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos

import android.content.Context
import com.ixrodor.utils.EncryptionUtil
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStreamReader
import org.json.JSONObject

/**
 * Returns (metadata, content). If reading or decrypting fails, both objects come back empty and
 * the metadata is lost too. A null context keeps the metadata but omits the content.
 */
fun EbookViewerFilePojo.toJsonPair(context: Context?, chapterId: String?, bookId: String?, filePath: String?): Pair<JSONObject, JSONObject> {
    val jsonFile = JSONObject().apply {
        put("id", id)
        put("version", version)
        put("filePath", filePath)
    }
    // For example, bookId "b1" and id "p3" give "b1/p3.html" under eBooks/.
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
                    // Newlines are dropped, double quotes become single quotes, and each tab
                    // becomes three spaces.
                    val rawHtmlContent = bufferedReader.readText()
                        .replace("\n", "")
                        .replace("\"", "'")
                        .replace("\t", "   ")
                    when (type?.lowercase()) {
                        "answer" -> put("answer", rawHtmlContent)
                        else -> put("content", rawHtmlContent)
                    }
                }
            } catch (e: Exception) {
                return Pair(JSONObject(), JSONObject())
            }
        }
    }
    // These fields are only added when the read succeeded, because the catch returns early.
    with(jsonFile) {
        put("type", type)
        put("languageCode", languageCode)
        put("languageId", languageId)
    }
    return Pair(jsonFile, fileJson)
}
