/*
 * A coroutine effect that reloads the lesson for an ongoing session, then clears any in-lesson
 * quiz answer flagged on the back stack. It loads the video embed when the session carries video
 * data. Otherwise it fetches the tree when the subject, class and video ids are all present, and
 * if neither holds it loads nothing. It then reads the response flag from each back stack entry's
 * saved state.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope

class HandleBackStackQuizResponse(
    private val pojo: TvOngoingSessionPojo?,
    private val viewModel: NowTeachingViewModel,
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        if (pojo?.videoPojo.isNotNullOrEmpty()) {
            viewModel.loadVideoEmbed(
                videoId = pojo?.videoId?.toString() ?: "",
                classId = pojo?.classId.toString(),
                shouldStartListening = true
            )
        } else if (pojo?.subjectId.isNotNullOrEmpty() && pojo?.classId.isNotNullOrEmpty() && pojo?.videoId.isNotNullOrEmpty()) {
            val subjectId = pojo?.subjectId ?: 0
            val classId = pojo?.classId ?: 0
            val videoId = pojo?.videoId ?: ""
            viewModel.getTvIvyAverageTree(
                subjectId = subjectId,
                classId = classId,
                videoId = videoId
            )
        }

        val listResult =
            navController.currentBackStack.value.map {
                it.savedStateHandle.get<Boolean>("IN_LESSON_QUIZ_RESPONSE")
            }

        // With entries [null, true, null] the flag is found, so every entry's key is nulled and
        // the pending quiz is cleared; if no entry holds true, nothing changes.
        if (listResult.isNotEmpty()) {
            if (!listResult.contains(true)) return
            navController.currentBackStack.value.forEach {
                it.savedStateHandle["IN_LESSON_QUIZ_RESPONSE"] = null
            }
            viewModel.setNowTeachingState(
                viewModel.getNowTeachingState().copy(
                    currentInLessonQuiz = null
                )
            )
        }

    }

}
