/*
 * Bundles the paged items, host activity, navigation and search values so a call site can render
 * IvySearchPagingView by invoking one object.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.ivySearch.averageTreeSearch.helper.IvySearchDataItem

internal class IvySearchPagingViewContent(
    private val pagingItems: LazyPagingItems<IvySearchDataItem>,
    private val activity: FragmentActivity,
    private val query: String,
    private val subtitle: String,
    private val timestamp: Long,
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        // Each constructor value goes unchanged to the parameter named here.
        IvySearchPagingView(
            searchFlow = pagingItems,
            context = activity,
            showVideoType = query,
            searchQuery = subtitle,
            totalCount = timestamp,
            navController = navController
        )
    }
}
