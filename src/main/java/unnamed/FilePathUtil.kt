package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * A picked document as a local file path: a file URI gives its own path; a content URI is copied
 * into the cache under its display name, and that copy's path is returned (null when it cannot be
 * read).
 */
fun getFilePath(context: Context?, uri: Uri): String? {
    if (uri.scheme == "file") return uri.path
    val resolver = context?.contentResolver ?: return null
    var name = uri.lastPathSegment ?: "attachment"
    resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst() && !cursor.isNull(0)) name = cursor.getString(0)
    }
    val file = File(context.cacheDir, name.substringAfterLast('/'))
    val input = resolver.openInputStream(uri) ?: return null
    input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
    return file.absolutePath
}

/** The same local path, under the name the grading screens call it by. */
fun getPathFromUri(context: Context?, uri: Uri): String? = getFilePath(context, uri)

/** The picked file as a local path (getFilePath); its last segment is the file's name. */
fun getFileName(context: Context?, uri: Uri): String? = getFilePath(context, uri)
