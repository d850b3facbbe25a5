package com.ixrodor.utils

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RelatedVideoUtil {
    companion object {

        /**
         * Online, loads the subject tree and passes the neighbours of model's video to success.
         * Offline, only fallback runs. The callbacks run inside the coroutine launched on scope.
         */
        fun getRelatedVideos(
            model: VideoPojo?,
            scope: CoroutineScope,
            isOnline: Boolean,
            success: (ArrayList<VideoPojo?>) -> Unit,
            fallback: () -> Unit,
            error: (String?) -> Unit
        ) {
            if (isOnline) {
                scope.launch {
                    val api = InteractiveVideoModel()
                    // A null model or subjectId is sent as the text "null".
                    val response = api.getAverageTree(model?.subjectId.toString())

                    when (response) {
                        is Result.Success -> {
                            val savedVideos = ArrayList<VideoPojo?>()

                            // Walks chapters, then topics, then videos in order. It keeps only
                            // videos of the same subject whose isActive is true, so a null
                            // isActive counts as inactive.
                            response.data?.chapters?.forEach { tree ->
                                tree.topics?.forEach { topic ->
                                    topic.videos?.forEach { video ->
                                        if (video.subjectId == model?.subjectId && video.isActive == true) {
                                            savedVideos.add(video)
                                        }
                                    }
                                }
                            }

                            val adjacentVideosList =
                                getAdjacentVideos(model?.videoId, savedVideos)
                            success(adjacentVideosList)
                        }

                        is Result.Error -> {
                            error(response.error.message)
                        }
                    }
                }
            } else {
                fallback()
            }
        }

        /**
         * Returns the next video first, then the previous one. For [A, B, C], B gives [C, A], A
         * gives [B] and C gives [B]. An unmatched id is treated as index 0. With duplicate ids,
         * the last match wins. Null or empty input gives an empty list.
         */
        fun getAdjacentVideos(
            videoId: String?,
            videoList: ArrayList<VideoPojo?>?
        ): ArrayList<VideoPojo?> {
            val finalVideos = ArrayList<VideoPojo?>()

            if (videoList.isNotNullOrEmpty()) {
                var currentVideoIndexInList = 0
                videoList?.forEachIndexed { index, video ->
                    if (videoId == video?.videoId) {
                        currentVideoIndexInList = index
                    }
                }

                /**
                 * Left and right videos of the current video will be the next and previous videos of the list.
                 * Also considering these three scenarios,
                 * 1. If the current video index is 0, then only the next video will be added to the list.
                 * 2. If the current video index is the last element of the list, then only the previous video will be added to the list.
                 * 3. Other than these two cases, both next and previous videos can be added to the list.
                 */
                //next video of the current video
                if (!(videoList != null && currentVideoIndexInList + 1 == videoList.size)) {
                    finalVideos.add(videoList?.get(currentVideoIndexInList + 1))
                }

                //previous video of the current video
                if ((currentVideoIndexInList > 0)) {
                    finalVideos.add(videoList?.get(currentVideoIndexInList - 1))
                }
            }

            return finalVideos
        }
    }
}
