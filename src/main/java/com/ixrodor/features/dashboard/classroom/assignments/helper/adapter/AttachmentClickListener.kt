/*
 * Handles taps on attachment and ebook chapter rows by casting the generic adapter and item to the
 * concrete types that the type code implies. Types 0 and 1 either build a signed download URL from
 * the adapter's signed cookie and download the file, opening it when done, or open the URL
 * directly. Any other type toggles the item in the adapter's chapter selection. If the adapter or
 * item does not match the type, the cast throws a ClassCastException.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.adapters.SessionAttachmentAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.adapter.EbookChapterThumbnailAdapter
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper.Datum
import com.ixrodor.utils.AppUtil
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.appUrl
import com.ixrodor.utils.resolveNepalAssetUrl

// type 0: assignment attachment, 1: session attachment, otherwise: ebook chapter selection
class AttachmentClickListener(private val adapter : RecyclerView.Adapter<*>, private val position : Int, private val item : Any, private val type : Int) : View.OnClickListener {

    /**
     * Builds a listener for ebook chapter rows, passing type 2 so onClick takes the selection
     * branch; item and position come in swapped order.
     */
    internal constructor(adapter: EbookChapterThumbnailAdapter, item: Datum, position: Int) : this(adapter, position, item, 2)

    override fun onClick(v: View?) {
        when(type) {
             0 -> {
                 // The smart cast lets the following lines read attachments, signedCookie and
                 // activity; item is the row's ViewHolder and supplies only a context.
                 adapter as AssignmentsAttachmentsAdapter
                 item as AssignmentsAttachmentsAdapter.ViewHolder
                 // Only a "FILE" type, compared case-insensitively through uppercase, is
                 // downloaded; a null type or any other value opens the URL instead.
                 if(adapter.attachments[position]?.type?.uppercase() == "FILE") {
                     // Here the cookie fields are maps, and each passes its "value" entry; url and
                     // name are asserted with !!, so a null there throws.
                     val downloadUrl = DownloadUtil.buildSignedUrl(
                         appUrl(adapter.attachments[position]?.url!!),
                         adapter.signedCookie?.signedKeyPairId?.get("value"),
                         adapter.signedCookie?.signedCookieSignature?.get("value"),
                         adapter.signedCookie?.signedCookiePolicy?.get("value")
                     )
                     DownloadUtil.downloadFile(
                         activity = adapter.activity,
                         fileURl = downloadUrl,
                         fileName = adapter.attachments[position]?.name!!,
                         openOnComplete = true,
                         showStartDownload = true,
                     )
                 }
                 else {
                     AppUtil.openFile(item.itemView.context,
                         adapter.attachments[position]?.url.normalizeUrl())
                 }
            }
            1 -> {
                adapter as SessionAttachmentAdapter
                item as SessionAttachmentAdapter.ViewHolder
                if(adapter.attachments[position].fileType?.uppercase() == "FILE") {
                    // The session file URL depends on the build: appUrl for global builds,
                    // resolveNepalAssetUrl otherwise; a null fileUrl becomes an empty string.
                    val downloadUrl = if(isGlobalBuild()) {
                        appUrl(adapter.attachments[position].fileUrl ?: "")
                    } else {
                        resolveNepalAssetUrl(adapter.attachments[position].fileUrl ?: "")
                    }

                    val signedUrl = DownloadUtil.buildSignedUrl(
                        downloadUrl,
                        adapter.signedCookie?.signedKeyPairId,
                        adapter.signedCookie?.signedCookieSignature,
                        adapter.signedCookie?.signedCookiePolicy
                    )
                    DownloadUtil.downloadFile(
                        activity = adapter.activity,
                        fileURl = signedUrl,
                        fileName = adapter.attachments[position].fileName ?: "",
                        openOnComplete = true,
                        showStartDownload = true,
                    )

                }
                else {
                    // When fileUrl is null or empty, the file name is opened as the URL instead.
                    AppUtil.openFile(item.itemView.context,
                        (
                            if(adapter.attachments[position].fileUrl.isNullOrEmpty())
                                adapter.attachments[position].fileName
                            else
                                adapter.attachments[position].fileUrl
                        ).normalizeUrl())
                }
            }
            else -> {
                adapter as EbookChapterThumbnailAdapter
                (item as Datum)
                // Uses the item's index in the chapter data and falls back to the click position
                // only when data is null; indexOf gives -1 if the item is absent.
                val positionFound = adapter.chapters.data?.indexOf(item) ?: position
                if(adapter.selectedItems.contains(item)) {
                    adapter.selectedItems.remove(item)
                } else {
                    if(!adapter.selectedItems.contains(item)) {
                        adapter.selectedItems.add(item)
                    }
                }
                adapter.notifyItemChanged(positionFound)
                // Reports the whole selection list after each toggle, once the row has been marked
                // for redraw.
                adapter.onSelectionChanged(adapter.selectedItems)
            }
        }
    }
}
