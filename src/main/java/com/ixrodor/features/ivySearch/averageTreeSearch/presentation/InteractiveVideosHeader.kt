/*
 * Renders the header row for the interactive-videos group of search results. It shows the ivys
 * total and reports taps through onCategoryClick with the label "Interactive Videos".
 */
package com.ixrodor.features.ivySearch.averageTreeSearch.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixrodor.features.ivySearch.averageTreeSearch.data.pojo.IvySearchPojo
import com.ixrodor.nepal.R

class InteractiveVideosHeader(
    private val ivySearchPojo: IvySearchPojo,
    private val onCategoryClick: (String, Long?) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A missing ivys section counts as 0L, so the count passed on is never null.
        val total = ivySearchPojo.ivys?.totalCount ?: 0L
        // The click lambda is remembered on onCategoryClick and total, so it is rebuilt only when
        // one of them changes.
        DisplayCategoryHeader(
            category = stringResource(R.string.interactiveVideos),
            count = total,
            remember(onCategoryClick, total) {
                { onCategoryClick("Interactive Videos", total) }
            },
        )
    }
}
