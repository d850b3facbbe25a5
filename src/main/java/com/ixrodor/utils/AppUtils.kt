package com.ixrodor.utils

/**
 * Which app build is running and the row types of the library's average tree, as LibraryHelper reads
 * them (AppUtils.from == AppUtils.Tutor picks the teacher models; TYPE_ASSET marks a subject's own row).
 */
object AppUtils {
    const val Tutor = "Tutor"
    const val TYPE_ASSET = "ASSET"

    /** The build the app runs as; Tutor builds set it to [Tutor]. */
    var from: String = ""
}
