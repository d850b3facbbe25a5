package com.ixrodor.utils

import android.content.Context
import android.widget.TextView

/** setTextWithIcons called on a context (the teacher task list's session rows). */
fun Context.setTextWithIcons(text: String, textView: TextView?, startIcon: Int?, endIcon: Int?): Unit =
    com.ixrodor.utils.setTextWithIcons(this, text, textView, startIcon, endIcon)

/** A link as the attachment lists show and compare it: the normalised https form. */
fun formatUrl(url: String?): String = url.normalizeUrl()

/** String.join as the screens call it from Kotlin (java.lang.String.join). */
fun String.Companion.join(delimiter: CharSequence, elements: Iterable<CharSequence?>): String =
    elements.joinToString(delimiter)

/** A stored file or photo path as a full asset URL (the announcement report's attachments and photos). */
fun getFullUrl(path: String?): String = path.resolveNepalAssetUrl()

/** The same URL for debug builds (the placeholder host is the same). */
fun getFullUrlForDebug(path: String?): String = path.resolveNepalAssetUrl()

/** isContextValid called on the context (ResourceUtil's drawable lookup). */
fun android.content.Context?.isContextAvailable(): Boolean = isContextValid(this)

/** fillPlaceholders called on a context (the announcement cards' "sent to" line). */
fun android.content.Context.fillPlaceholders(text: String?, values: List<String>): String =
    com.ixrodor.utils.fillPlaceholders(text, values)

/** The asset URL of a path, as a property of the path (the pop-up guide videos). */
val String.nepalAssetPathUrl: String get() = nepalAssetPathUrl(this)

/** Uploads the announcement's local files to the addresses the server returned (title to result). */
suspend fun uploadAnnouncementFiles(
    files: List<com.ixrodor.features.teacherDashboard.announcement.newAnnouncement.helper.pojos.AnnouncementFile>,
    attachments: List<com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementFilePojo?>
) = fileUploadSuccessHashMap(files.toMutableList(), attachments)

/**
 * A file in the e-book storage, by its path under it ("<bookId>/Assets.zip" lands in
 * getEbookDirectory(context, bookId)); its folder is made so the file can be written.
 */
fun getEbookFile(context: Context?, fileName: String): java.io.File =
    java.io.File(context?.getDir("mydir", Context.MODE_PRIVATE), "eBooks/$fileName").apply { parentFile?.mkdirs() }

/** The student dashboard is there to take a call: not null, not finishing, not destroyed. */
fun isDashboardActive(activity: android.app.Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed

/** normalizeUrl called with the link as its argument (the attachment click listeners). */
fun normalizeUrl(url: String?): String = url.normalizeUrl()
