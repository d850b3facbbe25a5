/*
 * Renders one lazy-list row: the entry at the index is cast to TopicsItem and shown by
 * PreviousSearchLazyItemView with its topic name and the topics icon. No iconTint is passed. The
 * click goes to a TopicClickAction holding the view model, query, item and navigation controller.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.TopicsItem
import com.ixrodor.nepal.R

class TopicsItemContent(
    private val items: List<*>,
    private val viewModel: SearchViewModel,
    private val query: String,
    private val navController: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An entry of any other type throws ClassCastException here.
        val item = (items[(index)] as TopicsItem)
        PreviousSearchLazyItemView(
            iconResId = R.drawable.ic_topics,
            text = item.topicName ?: "",
            onClick = TopicClickAction(viewModel,query,item,navController)
        )
    }
}
