/*
 * Shows search results as a lazy list with exactly one item, a header for the topics category that
 * shows its total count and offers a show-all action.
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.nepal.R

@Composable
fun IvySearchContent(
    searchResult: IvySearchPojo,
    onItemClick: (catName: String, totCount: Long) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // The count falls back to 0 when topics or its totalCount is null, so the header and
            // the callback always get a number.
            val totCount = searchResult.topics?.totalCount ?: 0L
            DisplayCategoryHeader(
                category = stringResource(id = R.string.topics),
                count = totCount,
                onClickShowAll = {
                    onItemClick("Topics", totCount)
                }
            )
        }
    }
}
