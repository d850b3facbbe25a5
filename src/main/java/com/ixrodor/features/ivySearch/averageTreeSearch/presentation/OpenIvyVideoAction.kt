package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper.VideoOverviewPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.helper.IvySearchDataItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper

internal class OpenIvyVideoAction(
    private val item: IvySearchDataItem,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The outer overview is the Bundle. The inner overview shadows it inside apply and is the
        // VideoOverviewPojo stored under "VIDEO_POJO".
        val overview = Bundle().apply {
            val overview = VideoOverviewPojo()
            // The cast requires the item to be the Ivy variant; any other IvySearchDataItem throws
            // ClassCastException when clicked.
            overview.video =
                LibraryHelper.getVideoById((item as IvySearchDataItem.Ivy).ivyItem.videoId)
            putParcelable(
                "VIDEO_POJO",
                overview
            )
        }
        navController.navigate(
            R.id.action_searchFragment_to_ivyPlayerFragment,
            overview
        )
    }

}
