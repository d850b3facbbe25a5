/*
 * Click action for a chapter search result. It looks up the chapter by the result's chapterId,
 * wraps it in an InteractiveVideoPojo under "CHAPTER", and navigates from search to the chapter
 * screen.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.ChaptersItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper

internal class OpenChapterAction(
    private val item: ChaptersItem,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        Bundle().apply {
            val overview = InteractiveVideoPojo()
            // A null chapterId passes null to getChapterById rather than failing here.
            overview.chapter =
                LibraryHelper.getChapterById(item.chapterId?.toInt())
            putParcelable(
                "CHAPTER",
                overview
            )
        }.let {
            // let receives the finished bundle, so navigation runs only after "CHAPTER" is set.
            navController.navigate(
                R.id.action_searchFragment_to_ivyChapterFragment,
                it
            )
        }
    }
}
