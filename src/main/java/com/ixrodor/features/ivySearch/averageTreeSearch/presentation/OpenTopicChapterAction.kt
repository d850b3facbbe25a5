/*
 * Opens the chapter that a topic result belongs to. It uses the same "CHAPTER" bundle and
 * destination as a chapter result, built from the topic's chapterId.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.TopicsItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper

internal class OpenTopicChapterAction(
    private val item: TopicsItem,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        Bundle().apply {
            val overview = InteractiveVideoPojo()
            // A null chapterId gives getChapterById a null id rather than failing here.
            overview.chapter =
                LibraryHelper.getChapterById(item.chapterId?.toInt())
            putParcelable(
                "CHAPTER",
                overview
            )
        }.let {
            // Navigation runs on the finished bundle that let passes in.
            navController.navigate(
                R.id.action_searchFragment_to_ivyChapterFragment,
                it
            )
        }
    }
}
