/*
 * Holds shared annotation state and runs the actions that annotations trigger. The companion keeps
 * the answer count read by AnswerCountChecker and the option stored by QuestionAnswerListener.
 * handleAction maps an action type to a seek, a browser launch or nothing, and
 * updateAnswerVisibility changes the answer cards' alpha and can show the overlay.
 */
package com.ixrodor.ivy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixrodor.ivy.databinding.AnnotationQnaLayoutBinding
import com.ixrodor.ivy.helper.AnswersRecyclerAdapter
import com.ixrodor.ivy.helper.Option
import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.ivy.utils.UserInterfaceUtil
import com.ixrodor.nepal.R
import kotlin.math.roundToLong

class IvyPlayerAnnotation {
    companion object {
        var answerCount = 0
        private var nextIndex = 1
        val annotationCache = mutableMapOf<Any?, Any?>()
        private var currentTime: Double? = 0.0
        var selectedOption: Option? = null

        fun handleAction(
            type: String?,
            time: Double?,
            context: Context?,
            value: String?
        ) {
            // VIDEO returns before the final resume. SEEK resumes twice, once in its branch and
            // once after the when. Any other type, null included, only resumes.
            when (type) {
                "VIDEO" -> return
                "SEEK" -> {
                    // toMillis applies !! to its receiver, so a SEEK action needs a time; a time
                    // of 2.5 seconds becomes 2500 ms.
                    IvyPlayer.seekTo(time.toMillis())
                    IvyPlayer.resumePlayback()
                }

                "URL" -> {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                    } else {
                        UserInterfaceUtil.showToast(
                            context,
                            context?.getString(R.string.noInternetConnectionForAnnotation),
                            true
                        )
                    }
                    // After the link opens or the toast shows, playback moves 1500 ms past the
                    // current position. The position counts as 0 if there is no player.
                    IvyPlayer.seekTo(
                        ((IvyPlayer.player?.currentPosition ?: 0L) + (1000 * 1.5).roundToLong())
                    )
                }
            }
            IvyPlayer.resumePlayback()
        }

        fun updateAnswerVisibility(binding: AnnotationQnaLayoutBinding?, isVisible:Boolean) {
            // Only hiding shows the overlay. Passing true does not hide it again.
            if(!isVisible)
                binding?.overlayView?.visibility = View.VISIBLE
            (binding?.answersRecyclerView?.adapter as AnswersRecyclerAdapter?)?.setCardsAlpha(isVisible)
        }
    }
}
