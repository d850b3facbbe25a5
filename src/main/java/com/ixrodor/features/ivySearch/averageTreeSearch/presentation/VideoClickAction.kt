/*
 * Handles a tap on an interactive-video search result. It calls saveSearchSuggestion with the
 * query, looks the video up by id, and wraps it in a VideoOverviewPojo. It then opens the player
 * screen through NavigationUtil's navigateToAction extension.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvysItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper
import com.ixrodor.utils.NavigationUtil

class VideoClickAction(
    private val model: SearchViewModel,
    private val query: String,
    private val item: IvysItem,
    private val controller: NavController,
) : () -> Unit {
    override fun invoke() {
        model.saveSearchSuggestion(query)
        val bundle = Bundle()
        val pojo = VideoOverviewPojo().apply {
            video = LibraryHelper.getVideoById(item.videoId)
        }
        bundle.putParcelable("VIDEO_POJO", pojo)
        // A null classId is sent as 0, so "CLASS_ID" is always present in the bundle.
        bundle.putInt("CLASS_ID", item.classId?.toInt() ?: 0)
        // The with block brings NavigationUtil's navigateToAction extension into scope for the
        // controller.
        with(NavigationUtil) { controller.navigateToAction(R.id.action_searchFragment_to_ivyPlayerFragment, bundle) }
    }
}
