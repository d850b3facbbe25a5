/*
 * Handles taps on announcement attachment rows by either downloading the file through a signed URL
 * or opening it directly. The action argument picks the adapter family: 0 means
 * AnnouncementsAttachmentsAdapter, and any other value means AnnouncementAttachmentsAdapter. The
 * adapter and holder are cast to that family's types. Only a FILE tag downloads, and every other
 * tag goes to AppUtil.openFile.
 */
package app.announcement.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.more.notices.helper.adapter.AnnouncementsAttachmentsAdapter
import com.ixrodor.features.teacherDashboard.announcement.helper.adapters.AnnouncementAttachmentsAdapter
import com.ixrodor.utils.AppUtil
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.appUrl
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.normalizeUrl
import com.ixrodor.utils.resolveNepalAssetUrl

/**
 * The values are those of the row bound when the listener was made.
 */
class AnnouncementAttachmentClickListener(tag: String,
                                          view: RecyclerView.Adapter<*>,
                                          val url: String,
                                          title: String,
                                          viewHolder: RecyclerView.ViewHolder,
                                          val action:Int = 0):View.OnClickListener {
    /**
     * Constructor arguments are copied into fields so onClick can read them later.
     */
    val fileType = tag
    val adapter = view
    val name = title
    val holder = viewHolder

    override fun onClick(v: View) {
        when(action){
            0->{
                // This is an exact, case-sensitive match, so a tag like "file" falls to the open
                // branch here, while the other branch uppercases first.
                if(fileType == "FILE"){
                    // The URL base depends on the build: appUrl for global builds,
                    // resolveNepalAssetUrl otherwise. The adapter's cookie fields, which may be
                    // null, are passed into the signed URL.
                    DownloadUtil.downloadFile((adapter as AnnouncementsAttachmentsAdapter).activity,
                        DownloadUtil.buildSignedUrl((if(isGlobalBuild()) appUrl(url) else resolveNepalAssetUrl(url)),
                            adapter.cookie?.signedKeyPairId,
                            adapter.cookie?.signedCookieSignature,
                            adapter.cookie?.signedCookiePolicy),
                        name,
                        true,
                        true
                        )
                }else{
                    // The holder must be this adapter's ViewHolder, because its item view supplies
                    // the context.
                    AppUtil.openFile((holder as AnnouncementsAttachmentsAdapter.ViewHolder).itemView.context,normalizeUrl(url))
                }
            }
            else->{
                if(fileType.uppercase() == "FILE"){
                    // This follows the same download path, but the cookie comes from signedCookie
                    // on AnnouncementAttachmentsAdapter.
                    DownloadUtil.downloadFile((adapter as AnnouncementAttachmentsAdapter).activity,
                        DownloadUtil.buildSignedUrl((if(isGlobalBuild()) appUrl(url) else resolveNepalAssetUrl(url))
                            ,adapter.signedCookie?.signedKeyPairId
                            ,adapter.signedCookie?.signedCookieSignature,
                            adapter.signedCookie?.signedCookiePolicy),
                            name,true,true)
                }else{
                    AppUtil.openFile((holder as AnnouncementAttachmentsAdapter.ViewHolder).itemView.context,normalizeUrl(url))
                }
            }
        }

    }
}
