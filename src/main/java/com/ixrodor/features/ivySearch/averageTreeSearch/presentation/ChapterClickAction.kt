/*
 * Handles a tap on a chapter search result. It calls saveSearchSuggestion with the query, wraps
 * the chapter looked up by id in an InteractiveVideoPojo, and then navigates to the chapter screen
 * with that pojo under the "CHAPTER" key.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.ChaptersItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper

class ChapterClickAction(
    private val model: SearchViewModel,
    private val query: String,
    private val item: ChaptersItem,
    private val controller: NavController,
) : () -> Unit {
    override fun invoke() {
        model.saveSearchSuggestion(query)
        val bundle = Bundle()
        val pojo = InteractiveVideoPojo().apply {
            // A null chapterId reaches getChapterById as null. The lookup result is stored without
            // any check here.
            chapter = LibraryHelper.getChapterById(item.chapterId?.toInt())
        }
        bundle.putParcelable("CHAPTER", pojo)
        controller.navigate(R.id.action_searchFragment_to_ivyChapterFragment, bundle, null, null)
    }
}
