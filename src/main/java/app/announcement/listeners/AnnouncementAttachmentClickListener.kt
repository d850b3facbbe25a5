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
import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read on each click, so a download or open uses the values they hold then,
 * not at construction.
 */
class AnnouncementAttachmentClickListener(val fileType: Ref.ObjectRef<String>,
                                          val adapter: RecyclerView.Adapter<*>,
                                          val url: Ref.ObjectRef<String>,
                                          val name: Ref.ObjectRef<String>,
                                          val holder: RecyclerView.ViewHolder,
                                          val action:Int):View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 requires AnnouncementsAttachmentsAdapter and its ViewHolder, and other values
        // require AnnouncementAttachmentsAdapter; a mismatched adapter or holder throws
        // ClassCastException on click.
        when(action){
            0->{
                // This is an exact, case-sensitive match, unlike the other branch, which
                // uppercases first. Any other type is opened rather than downloaded.
                if(fileType.element == "FILE"){
                    // Global builds resolve through appUrl and others through
                    // resolveNepalAssetUrl; a null cookie passes null signing parts.
                    DownloadUtil.downloadFile((adapter as AnnouncementsAttachmentsAdapter).activity,
                        DownloadUtil.buildSignedUrl((if(isGlobalBuild()) appUrl(url.element) else resolveNepalAssetUrl(url.element)),
                            adapter.cookie?.signedKeyPairId,
                            adapter.cookie?.signedCookieSignature,
                            adapter.cookie?.signedCookiePolicy),
                        name.element,
                        true,
                        true
                        )
                }else{
                    AppUtil.openFile((holder as AnnouncementsAttachmentsAdapter.ViewHolder).itemView.context,normalizeUrl(url.element))
                }
            }
            else->{
                if(fileType.element.uppercase() == "FILE"){
                    DownloadUtil.downloadFile((adapter as AnnouncementAttachmentsAdapter).activity,
                        DownloadUtil.buildSignedUrl((if(isGlobalBuild()) appUrl(url.element) else resolveNepalAssetUrl(url.element))
                            ,adapter.signedCookie?.signedKeyPairId
                            ,adapter.signedCookie?.signedCookieSignature,
                            adapter.signedCookie?.signedCookiePolicy),
                            name.element,true,true)
                }else{
                    AppUtil.openFile((holder as AnnouncementAttachmentsAdapter.ViewHolder).itemView.context,normalizeUrl(url.element))
                }
            }
        }

    }
}
