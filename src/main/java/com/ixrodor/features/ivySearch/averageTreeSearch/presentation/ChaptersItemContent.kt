/*
 * Renders one lazy-list row: the entry at the index is cast to ChaptersItem and shown by
 * PreviousSearchLazyItemView with its chapter name, a primary-tinted icon and a ChapterClickAction
 * holding the view model, query, item and navigation controller.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.ChaptersItem
import com.ixrodor.nepal.R

class ChaptersItemContent(
    private val items: List<*>,
    private val viewModel: SearchViewModel,
    private val query: String,
    private val navController: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The list is untyped, so an entry of any other type throws ClassCastException here.
        val item = (items[(index)] as ChaptersItem)
        PreviousSearchLazyItemView(
            iconResId = R.drawable.ic_chapters,
            text = item.chapterName ?: "",
            iconTint = R.color.primary,
            onClick = ChapterClickAction(viewModel,query,item,navController)
        )
    }
}
