/*
 * Handles a tap on a topic search result. It calls saveSearchSuggestion with the query, then opens
 * the chapter screen for the chapter the topic points to, passing an InteractiveVideoPojo under
 * "CHAPTER" just as a chapter tap does.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.pojos.InteractiveVideoPojo
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.TopicsItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper

class TopicClickAction(
    private val model: SearchViewModel,
    private val query: String,
    private val item: TopicsItem,
    private val controller: NavController,
) : () -> Unit {
    override fun invoke() {
        model.saveSearchSuggestion(query)
        val bundle = Bundle()
        val pojo = InteractiveVideoPojo().apply {
            // Only the topic's chapterId is used, so the destination is the whole chapter. A null
            // chapterId reaches getChapterById as null.
            chapter = LibraryHelper.getChapterById(item.chapterId?.toInt())
        }
        bundle.putParcelable("CHAPTER", pojo)
        controller.navigate(R.id.action_searchFragment_to_ivyChapterFragment, bundle, null, null)
    }
}
