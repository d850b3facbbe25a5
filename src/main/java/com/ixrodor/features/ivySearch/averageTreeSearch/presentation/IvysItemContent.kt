/*
 * Renders one lazy-list row: the entry at the index is cast to IvysItem and shown by
 * PreviousSearchLazyItemView with its title and the video player icon. No iconTint is passed. The
 * click goes to a VideoClickAction holding the view model, query, item and navigation controller.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvysItem
import com.ixrodor.nepal.R

class IvysItemContent(
    private val items: List<*>,
    private val viewModel: SearchViewModel,
    private val query: String,
    private val navController: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An entry of any other type throws ClassCastException here.
        val item = (items[(index)] as IvysItem)
        PreviousSearchLazyItemView(
            iconResId = R.drawable.ic_video_player,
            text = item.title ?: "",
            onClick = VideoClickAction(
                viewModel,query,item,navController
            )
        )
    }
}
