/*
 * Finds a cached thumbnail in the app-private directory mydir and, if the file exists, decodes it
 * on the IO dispatcher into bitmapRef. The caller suspends until decoding finishes.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.content.Context

import androidx.compose.ui.graphics.ImageBitmap

import com.ixrodor.features.dashboard.subject.library.ebookDetail.helper.EbookDetailPojo
import com.ixrodor.utils.isNotNull

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadThumbnail(
    context: Context?,
    pojo: EbookDetailPojo?,
    thumbnailName: String?,
    bitmapRef: Ref.ObjectRef<ImageBitmap?>
) {
    // Only the part of thumbnailName after its last slash is used. For example, bookId 42 with
    // "a/b/cover.jpg" resolves to eBooks/42/thumbnails/cover.jpg.
    val thumbnailFile = File(
        context?.getDir("mydir", Context.MODE_PRIVATE),
        "eBooks/${pojo?.bookId}/thumbnails/${thumbnailName?.substringAfterLast("/")}"
    )

    // If the file does not exist, the function returns without touching bitmapRef.
    if (thumbnailFile.isNotNull() && thumbnailFile.exists()) withContext(Dispatchers.IO) {
        decodeThumbnail(thumbnailFile, bitmapRef)
    }
}
