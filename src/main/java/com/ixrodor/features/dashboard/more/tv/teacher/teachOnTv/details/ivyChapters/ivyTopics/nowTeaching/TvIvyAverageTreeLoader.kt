/*
 * Loads the subject's average tree for the "SelfAssess" filter in a coroutine and reports loading,
 * error or success into the view model's lesson state. On success it finds the requested video,
 * starts its embed load, stores the tree and video, saves the arguments and then starts socket
 * listening.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TvLibraryUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *  Loads the IVY average tree for the subject and class, picks the requested video
 *  and stores the result in the view model.
 * */
fun loadTvIvyAverageTree(
	coroutineScope: CoroutineScope, subjectId: Int, classId: Int,
	nowTeachingViewModel: NowTeachingViewModel, videoId: String,

	) {
    coroutineScope.launch {
        // Receives the launched coroutine's own scope, so the request is cancelled along with the
        // caller's scope.
        TvLibraryUtil.getTvIvyAverageTree(
            scope = this,
            subjectId = subjectId.toString(),
            classId = classId.toString(),
            filter = "SelfAssess",
            onSuccess = { response ->

                val firstVideo = response?.chapters?.flatMap {
                    // Flattens chapters, topics and videos, and treats null lists as empty.
                    // Example: with no match in chapter one and a match in chapter two's first
                    // topic, firstOrNull returns that video, or null if no video matches.
                    it.topics?.flatMap { it.videos?.filter { it.videoId == videoId } ?: emptyList() }
                        ?: emptyList()
                }?.firstOrNull()

                firstVideo?.videoId?.let {
                    // Passes false so the embed load attaches no listeners; listening starts once
                    // at the end, after state and saved arguments are written. If no video
                    // matches, no embed is loaded, yet the state is still updated with videoPojo
                    // null. The saved keys match those init reads.
                    nowTeachingViewModel.loadVideoEmbed(it, classId.toString(), false)
                }

                nowTeachingViewModel.setNowTeachingState(
                    nowTeachingViewModel.getNowTeachingState().copy(
                        isLoading = false,
                        ivyAverageTree = response,
                        videoPojo = firstVideo,
                        currentInLessonQuiz = nowTeachingViewModel.getNowTeachingState().currentInLessonQuiz
                    )
                )

                nowTeachingViewModel.savedStateHandle["IVY_AVERAGE_TREE"] = response
                nowTeachingViewModel.savedStateHandle["SUBJECT_ID"] = subjectId
                nowTeachingViewModel.savedStateHandle["CLASS_ID"] = classId
                nowTeachingViewModel.savedStateHandle["VIDEO_ID"] = videoId

                nowTeachingViewModel.startListening(nowTeachingViewModel.getNowTeachingState().currentInLessonQuiz == null)
            },
            onError = {

                nowTeachingViewModel.setNowTeachingState(
                    nowTeachingViewModel.getNowTeachingState().copy(
                        isLoading = false,
                        error = it?.message
                    )
                )
            },
            onLoading = {

                nowTeachingViewModel.setNowTeachingState(
                    nowTeachingViewModel.getNowTeachingState().copy(
                        isLoading = true
                    )
                )
            }
        )
    }
}
