/*
 * Loads a stored ebook thumbnail as a Bitmap on the IO dispatcher and returns null when the file
 * is absent or any exception occurs.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun Context?.loadImageFromInternalStorage(ebookId: String, imageName: String?): Bitmap? =
    withContext(Dispatchers.IO) {
        try {
            // The file is eBooks/<ebookId>/thumbnails/<name> under the private mydir directory.
            // substringAfterLast keeps only the last segment, so covers/a.png becomes a.png, and a
            // name with no slash is kept whole.
            File(
                this@loadImageFromInternalStorage?.getDir("mydir", Context.MODE_PRIVATE),
                "eBooks/$ebookId/thumbnails/${imageName?.substringAfterLast("/", imageName)}"
            ).let { file ->
                if (file.exists()) BitmapFactory.decodeFile(file.absolutePath)
                else null
            }
        } catch (_: Exception) {
            // A failure gives the same null as a missing file, so callers cannot tell the two
            // apart.
            null
        }
    }
