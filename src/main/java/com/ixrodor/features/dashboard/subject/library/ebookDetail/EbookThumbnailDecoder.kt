/*
 * Decrypts a thumbnail file and decodes the bytes into an ImageBitmap stored in the caller's Ref,
 * which the info panel reads for offline covers.
 */
package com.ixrodor.features.dashboard.subject.library.ebookDetail

import android.graphics.BitmapFactory

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

import com.ixrodor.utils.EncryptionUtil

import java.io.File

import kotlin.jvm.internal.Ref

internal fun decodeThumbnail(
    thumbnailFile: File,
    bitmapRef: Ref.ObjectRef<ImageBitmap?>
) {
    val compressedBytes = EncryptionUtil.decryptFile(thumbnailFile)

    compressedBytes?.let {
        val bitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, it.size)
        // BitmapFactory returns null for data it cannot decode, and in that case the Ref keeps its
        // earlier value.
        if (bitmap != null) bitmapRef.element = bitmap.asImageBitmap()
    }
}
