/*
 * Renders the header row for the chapters group of search results. It shows the chapters total and
 * reports taps through onCategoryClick with the label "Chapters".
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.nepal.R

class ChaptersHeader(
    private val ivySearchPojo: IvySearchPojo,
    private val onCategoryClick: (String, Long?) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A missing chapters section counts as 0L, so both the shown count and the click argument
        // are never null.
        val total = ivySearchPojo.chapters?.totalCount ?: 0L
        // The click lambda is remembered on onCategoryClick and total, so it is rebuilt only when
        // either of them changes.
        DisplayCategoryHeader(
            category = stringResource(R.string.chapters),
            count = total,
            remember(onCategoryClick, total) {
                { onCategoryClick("Chapters", total) }
            },
        )
    }
}
