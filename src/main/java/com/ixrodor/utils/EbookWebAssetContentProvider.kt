/*
 * Exposes files under the app's internal files directory through content URIs, opening them
 * read-only. openFile maps the URI path onto filesDir and rejects anything that resolves outside
 * it or does not exist. getType derives the MIME type from the extension, and the remaining
 * provider operations do nothing.
 */
package com.ixrodor.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

class EbookWebAssetContentProvider : ContentProvider() {

    override fun onCreate(): Boolean { return true }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = uri.path!!
        val baseDir = context?.filesDir
        val file = File(baseDir, path)

        if (baseDir != null && !isInsideBase(baseDir, file)) {
            throw FileNotFoundException(uri.path)
        }
        if (!file.exists()) {
            throw FileNotFoundException(uri.path)
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Canonical paths collapse ".." and follow symlinks, so a URI path like /../other/x that lands
     * outside filesDir is rejected; appending the separator stops a sibling such as files2 from
     * matching a base named files.
     */
    private fun isInsideBase(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        return filePath == basePath || filePath.startsWith(basePath + File.separator)
    }

    override fun getType(uri: Uri): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.path)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? { return null }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? { return null }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int { return 0 }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int { return 0 }

}
