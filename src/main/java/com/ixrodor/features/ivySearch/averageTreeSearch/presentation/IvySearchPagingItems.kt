/*
 * Adds the paged results for one search category to a LazyColumn. It casts the paging items to
 * IvySearchDataItem and applies IvySearchPagingListContent to the current scope.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.ivySearch.averageTreeSearch.helper.IvySearchDataItem

/**
 * The paged results of IvySearchPagingView for one category; IvySearchPagingListContent adds them.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.ivySearchPagingItems(
    searchFlow: LazyPagingItems<*>,
    showVideoType: String,
    navController: NavController,
    context: FragmentActivity,
) {
    // The cast is unchecked, so the items only take the IvySearchDataItem type when they are read.
    IvySearchPagingListContent(
        searchFlow as LazyPagingItems<IvySearchDataItem>,
        showVideoType,
        navController,
        context
    ).invoke(this)
}
