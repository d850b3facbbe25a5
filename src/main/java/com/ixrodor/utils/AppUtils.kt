package com.ixrodor.utils

/**
 * Which app build is running and the row types of the library's average tree, as LibraryHelper reads
 * them (AppUtils.from == AppUtils.Tutor picks the teacher models; TYPE_ASSET marks a subject's own row).
 */
object AppUtils {
    const val Tutor = "Tutor"
    const val TYPE_ASSET = "ASSET"

    /** [Tutor] while a teacher is signed in (the ROLE login stores), so the library asks for the teacher's lists. */
    val from: String
        get() = if (PreferenceUtil.getString(com.ixrodor.MstApplication.appContext, "ROLE") == "Teacher") Tutor else ""
}
