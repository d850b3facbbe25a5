/*
 * Fills the video controller card for one video. Position and play state are shown only when the
 * play-control state refers to this same video, and player changes are forwarded to a
 * PlayerControlListener.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixrodor.R
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.ivy.utils.isNotEmpty

@Composable
fun VideoControllerContent(
    video: VideoPojo,
    playControlState: IvyPlayControlState,
    viewModel: NowTeachingViewModel,
    state: NowTeachingState
) {
    // The title is always the fixed no_title resource. For a different video, position is 0 and
    // isPlaying is false. A reported 90000 shows as 90. Elvis binds tighter than &&, so a matching
    // id with a null playing flag gives false.
    videoControllerCardView(
        videoTitle = stringResource(R.string.no_title),
        // the reported play position is in milliseconds
        currentTime = if (video.videoId == playControlState.data?.videoId)
            (viewModel.getPlayControlState().data?.currentTime ?: 0F) / 1000F else 0F,
        duration = video.videoDuration?.toFloat() ?: 0F,
        isPlaying = video.videoId == playControlState.data?.videoId && playControlState.data?.isPlaying ?: false,
        isInLessonQuiz = isNotEmpty(state.currentInLessonQuiz),
        onPlayerControlChange = PlayerControlListener(viewModel, video)
    )
}
