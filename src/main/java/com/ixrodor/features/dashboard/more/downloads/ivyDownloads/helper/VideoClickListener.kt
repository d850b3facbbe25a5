/*
 * Click handler that sends its bound video through the adapter's downloadSignal, so the clicked
 * item reaches whatever is subscribed to that signal.
 */
package com.ixrodor.features.dashboard.more.downloads.ivyDownloads.helper

import android.view.View
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

class VideoClickListener(
    private val adapter: IvyDownloadAdapter,
    private val video: VideoPojo,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Every variant value dispatches the same video.
        when (variant) {
            0 -> {
                adapter.downloadSignal.dispatch(video)
            }
            else -> {
                adapter.downloadSignal.dispatch(video)
            }
        }
    }
}
